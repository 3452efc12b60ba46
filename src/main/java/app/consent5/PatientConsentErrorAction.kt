package app.consent5

import nz.co.dravonia.app.clean.presentation.media.NewPhotoPatientDetailsAndConsentActivity
import nz.co.dravonia.app.infrastructure.utils.showAlertDialog

/**
 * The one-argument callback NewPhotoPatientDetailsAndConsentContent gives its form (branch 9 of the
 * merged `app.callbacks.CallbackDispatcher`, which exists nowhere): the form reports a
 * failed upload of the patient details with its message, and the activity shows it in an alert
 * (skipped while the activity is finishing).
 */
class PatientConsentErrorAction(
    private val activity: NewPhotoPatientDetailsAndConsentActivity,
) : (String) -> Unit {
    override fun invoke(message: String) {
        showAlertDialog(activity, message = message)
    }
}
