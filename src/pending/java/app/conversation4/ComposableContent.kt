package app.conversation4

import androidx.compose.runtime.Composable
import app.consent.compose.SwitchLambda
import app.ui.conversation.ConversationScreen
import functions.StatementBinder
import nz.co.dravonia.app.clean.presentation.conversation.details.NewConversationDetailsActivity
import nz.co.dravonia.app.ui.messages.conversation.details.GroupOrCaseChatInviteActivity

/**
 * Composable content for the conversation details screen, optionally wrapped.
 */
internal class ComposableContent(
    private val mode: Int,
    private val activity: NewConversationDetailsActivity,
    private val conversationId: String,
) : @Composable () -> Unit {

    /** Lets the activity hand this object to setContent as its composable content. */
    @Composable
    override fun invoke() {
        renderContent()
    }

    @Composable
    fun renderContent() {
        when (mode) {
            MODE_CONVERSATION_SCREEN -> {
                // Read once per composition; permissionCheck is a reference bound to this
                // instance.
                val permissionsService = activity.permissionsService
                // Inside the callbacks, the lambda parameter conversationId shadows the property,
                // so navigation uses the id the screen passes back. Back and info clicks both only
                // finish the activity.
                ConversationScreen(
                    conversationId = conversationId,
                    onNeedToCreateDirectConversation = { conversationId ->
                        StatementBinder.openConversation(
                            activity.navigator,
                            activity,
                            conversationId
                        )
                    },
                    onNeedToJoinGroupConversation = { conversationId ->
                        // the navigator is resolved before the invite screen is started
                        activity.navigator
                        activity.startActivity(
                            GroupOrCaseChatInviteActivity.chatInviteFactory.createIntent(
                                activity,
                                conversationId
                            )
                        )
                    },
                    onNeedToShowParticipantProfile = { participantId ->
                        StatementBinder.showParticipantProfile(
                            activity.navigator,
                            activity,
                            participantId
                        )
                    },
                    permissionCallback = SwitchLambda(8, activity),
                    permissionCheck = permissionsService::isCameraPermissionGranted,
                    onBackClick = {
                        activity.finish()
                    },
                    onInfoClick = {
                        activity.finish()
                    },
                )
            }
            else -> {
                // Every mode other than MODE_CONVERSATION_SCREEN wraps the screen. The inner call
                // is built with MODE_CONVERSATION_SCREEN, so the recursion goes only one level
                // deep.
                ComposeErrorHelper.wrapContent {
                    ComposableContent(MODE_CONVERSATION_SCREEN, activity, conversationId).renderContent()
                }
            }
        }
    }

    companion object {
        const val MODE_CONVERSATION_SCREEN = 0
    }
}
