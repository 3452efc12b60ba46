/*
 * Writes an updated value into the view model's patientDataState by copying the current state with
 * one field replaced. Type 0 casts the value to PatientData and logs it first, while any other
 * type casts it to ConsentForm, and a value of another class throws at the cast.
 */
package app.consent5

import app.logging.AppLogger
import nz.co.dravonia.app.infrastructure.models.ConsentForm
import nz.co.dravonia.app.infrastructure.models.PatientData

class MediaUpdateCallback(private val viewModel: NewMediaPatientViewModel, private val type: Int) :
    (Any) -> Unit {
    override fun invoke(data: Any) {
        when (type) {
            0 -> {
                val patientData = data as PatientData
                AppLogger.log("updatePatientData $patientData")
                viewModel.patientDataState.value =
                    viewModel.patientDataState.value.copy(patientData = patientData)
            }
            else -> {
                val consentForm = data as ConsentForm
                viewModel.patientDataState.value =
                    viewModel.patientDataState.value.copy(consent = consentForm)
            }
        }
    }
}
