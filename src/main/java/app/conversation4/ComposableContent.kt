package app.conversation4

import android.Manifest
import androidx.compose.runtime.Composable
import app.permissions.MediaPermissionManager
import app.ui.conversation.CameraPermissionRequester
import app.ui.conversation.ConversationScreen
import app.ui.theme.CeloTheme
import nz.co.dravonia.app.infrastructure.models.Participant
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

    /**
     * The content the activity hands to setContent (a composable lambda, as NewChatContent hands its
     * content: this object itself, passed as a Function2, is not one the runtime can call).
     */
    val content: @Composable () -> Unit = { renderContent() }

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
                    navigateToConversation = { conversationId: String ->
                        activity.navigator.openConversation(activity, conversationId, null, null, null)
                    },
                    navigateToConversationInvite = { conversationId: String ->
                        // the navigator is resolved before the invite screen is started
                        activity.navigator
                        activity.startActivity(
                            GroupOrCaseChatInviteActivity.chatInviteFactory.createTargetIntent(
                                activity,
                                conversationId
                            )
                        )
                    },
                    navigateToParticipantProfile = { participant: Participant ->
                        activity.navigator.openContactDetails(activity, participant.userId, false)
                    },
                    requestCameraPermission = CameraPermissionRequester { settingsLauncher, runtimeLauncher, onPermissionGranted ->
                        (permissionsService as MediaPermissionManager).requestCameraPermission(
                            activity, settingsLauncher, runtimeLauncher
                        ) { onPermissionGranted() }
                    },
                    isCameraPermissionsGranted = { permissionsService.hasPermissions(Manifest.permission.CAMERA) },
                    onBackPressed = {
                        activity.finish()
                    },
                    finishActivity = {
                        activity.finish()
                    },
                )
            }
            else -> {
                // Every mode other than MODE_CONVERSATION_SCREEN wraps the screen in the app theme. The inner call
                // is built with MODE_CONVERSATION_SCREEN, so the recursion goes only one level
                // deep.
                CeloTheme {
                    ComposableContent(MODE_CONVERSATION_SCREEN, activity, conversationId).renderContent()
                }
            }
        }
    }

    companion object {
        const val MODE_CONVERSATION_SCREEN = 0
    }
}
