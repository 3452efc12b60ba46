package app.patient

import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.conversation.MediaRemoteDataSource
import app.network.CeloApiService
import app.storage.ConversationChangeInteractor
import app.ui2.EditPatientDetailsScreen
import nz.co.dravonia.app.clean.presentation.patientdetails.EditPatientDetailsActivity

/**
 * The content of [EditPatientDetailsActivity] (the R8-merged `ComposeLambda` branch 16, written on
 * its own): the patient details form for a conversation's or a media item's patient.
 *
 * The view model is built once from the activity's graph (as NewPhotoPatientDetailsAndConsentContent
 * does), starting from the details the screen was opened with. A save hands its answer back under
 * "extra.result" (read by EditConversationPatientContract / EditMediaPatientContract) and closes.
 */
class EditPatientDetailsContent(
    private val activity: EditPatientDetailsActivity,
    private val input: EditPatientDetailsInputData,
) {
    /** The activity's content (handed over as NewChatContent does: a Kotlin composable lambda). */
    val content: @Composable () -> Unit = { Content() }

    @Composable
    private fun Content() {
        val viewModel = remember(activity, input) {
            val container = activity.viewModel6.singletonComponent.container
            PatientDetailsViewModel(
                container.conversationChangeInteractor.get() as ConversationChangeInteractor,
                MediaRemoteDataSource(container.restAdapter.get() as CeloApiService),
            ).also { it.patientState.value = input.patientData }
        }
        EditPatientDetailsScreen(
            editPatientDetailsData = input,
            viewModel = viewModel,
            onSaveConversationSuccess = ::finishWithResult,
            onSaveMediaSuccess = ::finishWithResult,
            onFinishActivity = { activity.finish() },
        )
    }

    private fun finishWithResult(result: Any) {
        activity.setResult(Activity.RESULT_OK, Intent().putExtra("extra.result", result as? Parcelable))
        activity.finish()
    }
}
