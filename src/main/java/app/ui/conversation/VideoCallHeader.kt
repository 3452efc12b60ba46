package app.ui.conversation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.ui.theme.celoDarkColors
import app.ui2.ContentOrLabel
import app.ui2.InitialsAvatar
import app.videocall.ConversationHeaderViewModel
import app.videocall.ContactVideoCallState
import app.videocall.GroupVideoCallState

/*
 * The names this file's VideoCallScreen/VideoCallContent use for the call header, joined to the
 * built header (app.videocall.ConversationHeaderViewModel and its VideoCallState, which the built
 * app.ui2.ConversationVideoCall/VideoCallStatus show): the header view model, its state, the
 * group header (picture and name) and the one-to-one header (picture, names and badge).
 */

typealias VideoCallViewModel = ConversationHeaderViewModel

typealias VideoCallState = app.videocall.VideoCallState

typealias ImageVideoCallState = GroupVideoCallState

typealias InitialsVideoCallState = ContactVideoCallState

/** The header of the conversation's call; null until loadVideoCall has run. */
val ConversationHeaderViewModel.videoCallState: State<app.videocall.VideoCallState?>
    get() = headerState

suspend fun ConversationHeaderViewModel.loadVideoCall(conversationId: String) = loadHeader(conversationId)

/** The line under the picture: the conversation's or the person's name. */
val app.videocall.VideoCallState.title: String?
    get() = subtitle

/** The call screen's dark background and the colour of its text (as VideoCallStatus draws them). */
val VideoCallBackgroundColor: Color
    get() = celoDarkColors.materialColors.background

val VideoCallTextColor: Color
    get() = celoDarkColors.primaryTextColor

/** The conversation's picture; without one, the first letter of [name]. */
@Composable
fun ParticipantImage(modifier: Modifier = Modifier, name: String, imageUrl: String?) {
    ContentOrLabel(modifier = modifier, imageUrl = imageUrl, failureContent = { InitialsAvatar(name, null) })
}
