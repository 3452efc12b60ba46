/*
 * Builds the patient details and consent screen for the activity: it assembles a
 * NewMediaPatientViewModel from interactors in the activity's container and hands it, with the
 * incoming data and two callbacks, to PatientDetailsContent. The first callback returns the edited
 * data to the caller as an OK result; the second only finishes the activity.
 */
package app.consent5

import android.app.Activity
import android.content.Intent
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.storage.PatientDataInteractor
import app.storage.WorkspaceInteractor
import app.ui.compose.PatientDetailsContent
import nz.co.dravonia.app.clean.presentation.media.NewPhotoPatientDetailsAndConsentActivity
import nz.co.dravonia.app.ui.camera.NewMediaPatientData

// Screen content of NewPhotoPatientDetailsAndConsentActivity.
@Composable
fun NewPhotoPatientDetailsAndConsentContent(
    newPhotoPatientDetailsAndConsentActivity: NewPhotoPatientDetailsAndConsentActivity,
    newMediaPatientData: NewMediaPatientData
) {
    val modifier = Modifier.fillMaxSize()
    val viewModelFactory = newPhotoPatientDetailsAndConsentActivity.viewModel5.singletonComponent
    val component = viewModelFactory.container
    // The interactors returned by get() are cast, so a container yielding any other type throws
    // ClassCastException here.
    val newMediaPatientViewModel = NewMediaPatientViewModel(
        newMediaPatientData,
        component.workspaceInteractor.get() as WorkspaceInteractor,
        component.patientDataInteractor.get() as PatientDataInteractor
    )
    val callbackDispatcher = PatientConsentErrorAction(newPhotoPatientDetailsAndConsentActivity)
    PatientDetailsContent(
        modifier,
        newMediaPatientData,
        newMediaPatientViewModel,
        callbackDispatcher,
        // Returns the chosen patient data and consent form to the caller.
        { patientData, consentForm ->
            val intent = Intent()
            intent.putExtra(
                "extra.result",
                newMediaPatientData.copy(patientData = patientData, consent = consentForm)
            )
            // The result is set before finish so the calling activity receives it.
            newPhotoPatientDetailsAndConsentActivity.setResult(Activity.RESULT_OK, intent)
            newPhotoPatientDetailsAndConsentActivity.finish()
        },
        // Closing the screen without a result.
        { newPhotoPatientDetailsAndConsentActivity.finish() }
    )
}

/** Shows [NewPhotoPatientDetailsAndConsentContent] as the activity's content (called from its onCreate). */
fun NewPhotoPatientDetailsAndConsentActivity.setPatientConsentContent(newMediaPatientData: NewMediaPatientData) {
    // Inside this extension, this is the activity itself, which the content uses for setting
    // results and finishing.
    setContent { NewPhotoPatientDetailsAndConsentContent(this, newMediaPatientData) }
}
