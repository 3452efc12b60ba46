package app.chat.externalchat

import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.coroutines.launch
import app.ui2.ConversationScreen
import nz.co.dravonia.app.clean.presentation.conversation.details.ExternalChatDetailsActivity
import nz.co.dravonia.app.ui.messages.conversation.create.EditExternalUserDetailsActivity

/**
 * The content of [ExternalChatDetailsActivity]: the external chat's details screen for
 * [conversationId] (the R8-merged `ComposeLambda` branch 14, written on its own).
 *
 * The callbacks follow the activity's own lambdas in the tree: `ChatDetailsLambda` (0 opens a
 * conversation with the given value, 1 opens the user's profile) and LambdaDispatcher branch 26
 * (a navigator call with the activity alone). "Edit external chat" opens
 * [EditExternalUserDetailsActivity], which reads "extra.conversation.id". "Secure message" gets the
 * participant's user id; as on the group details screen (onSecureMessageClick), the one-on-one
 * conversation with that user is looked up or created first, then opened.
 */
class ExternalChatDetailsScreenContent(
    private val conversationId: String,
    private val activity: ExternalChatDetailsActivity,
) {
    /** The activity's content (a composable lambda, as NewChatContent hands its content over). */
    val content: @Composable () -> Unit = { Content() }

    @Composable
    private fun Content() {
        // The same view model the screen would take by default (same owner: the activity).
        val viewModel: ExternalChatViewModel = viewModel()
        val scope = rememberCoroutineScope()
        ConversationScreen(
            viewModel = viewModel,
            conversationId = conversationId,
            onDismissClick = {
                activity.startActivity(
                    Intent(activity, EditExternalUserDetailsActivity::class.java)
                        .putExtra("extra.conversation.id", conversationId),
                )
            },
            onLeaveClick = { userId ->
                scope.launch {
                    val oneOnOneId = viewModel.createConversationInteractor.createOneOnOneConversation(userId)
                    if (oneOnOneId != null) {
                        activity.navigator.openConversation(activity, oneOnOneId, null, null, null)
                    }
                }
            },
            // Tapping one's own row: the user's own profile.
            onBackClick = { activity.navigator.openProfile(activity) },
            onSelectParticipant = { participant ->
                activity.navigator.openContactDetails(activity, participant.userId, false)
            },
        )
    }
}
