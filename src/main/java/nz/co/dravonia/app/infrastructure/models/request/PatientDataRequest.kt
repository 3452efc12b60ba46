/*
 * Every field defaults to null, so any subset of patient details may be given; dateOfBirth is a
 * ThreeTenBP LocalDate.
 */
package nz.co.dravonia.app.infrastructure.models.request

import org.threeten.bp.LocalDate

data class PatientDataRequest(
    val uid: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val dateOfBirth: LocalDate? = null,
    val gender: String? = null,
    val phoneNumber: String? = null
)
