/*
 * Holds a patient's name, birth date, gender, source and phone number; every field is nullable, so
 * any of them may be absent.
 */
package nz.co.dravonia.app.clean.data.model.response

import nz.co.dravonia.app.infrastructure.models.PatientDataSource

data class PatientDataSignalRResponseModel(
    val uid: String?,
    val firstName: String?,
    val lastName: String?,
    val dateOfBirth: String?,
    val gender: String?,
    val source: PatientDataSource?,
    val phoneNumber: String?
)
