package app.contacts4

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.compose.rememberNavController
import app.theme.AppTheme
import nz.co.dravonia.app.clean.presentation.ixrera.create.NewChatActivity
import nz.co.dravonia.app.infrastructure.models.MediaModel
import nz.co.dravonia.app.infrastructure.models.PatientFileDetails
import nz.co.dravonia.app.infrastructure.models.rpc.ForwardedMessageData
import nz.co.dravonia.app.ui.camera.NewMediaPatientData

/**
 * The new-chat screen (the invitation-flow branch of the merged content lambda): the flow in the
 * app theme, over what the intent brought to share (patient file, photo, capture data, forwarded
 * message). Any of them may be null.
 */
class NewChatContent(
    private val patientFileDetails: PatientFileDetails?,
    private val attachedMedia: MediaModel?,
    private val captureFlowData: NewMediaPatientData?,
    private val forwardedMessageData: ForwardedMessageData?,
    private val activity: NewChatActivity,
) {
    /** The activity's content. */
    val content: @Composable () -> Unit = { AppTheme { InvitationFlow() } }

    @Composable
    private fun InvitationFlow() {
        // The callbacks are kept across recompositions as long as the activity stays the same.
        InvitationFlowContent(
            patientFileDetails = patientFileDetails,
            attachedMedia = attachedMedia,
            captureFlowData = captureFlowData,
            forwardedMessageData = forwardedMessageData,
            navController = rememberNavController(),
            navigateToConversation = remember(activity) { { conversationId: String -> openConversation(conversationId) } },
            navigateToProfile = remember(activity) {
                { userId: String -> activity.navigator.openContactDetails(activity, userId, false) }
            },
            navigateToIdentityVerification = remember(activity) { NewChatActivityAction(activity, 0) },
            navigateToExternal = remember(activity) { NewChatActivityAction(activity, 1) },
            onShareInviteLinkClicked = remember(activity) { NewChatActivityAction(activity, 2) },
            finishActivity = remember(activity) { NewChatActivityAction(activity, 3) },
        )
    }

    /** Opens the chosen conversation with what there is to share in it, and closes the new-chat screen. */
    private fun openConversation(conversationId: String) {
        activity.navigator.openConversation(activity, conversationId, forwardedMessageData, attachedMedia, patientFileDetails)
        activity.finish()
    }
}
