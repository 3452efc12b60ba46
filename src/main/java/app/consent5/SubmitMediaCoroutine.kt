/*
 * Saves patient data through the view model; only a successful result forwards the given patient
 * data and consent form to onSuccess.
 */
package app.consent5

import nz.co.dravonia.app.infrastructure.models.ConsentForm
import nz.co.dravonia.app.infrastructure.models.PatientData

suspend fun submitMedia(
    viewModel: NewMediaPatientViewModel,
    patientData: PatientData,
    consentForm: ConsentForm,
    onSuccess: (PatientData, ConsentForm) -> Unit
) {
    val result = viewModel.savePatientData()
    if (result.isSuccess) {
        onSuccess(patientData, consentForm)
    }
}
