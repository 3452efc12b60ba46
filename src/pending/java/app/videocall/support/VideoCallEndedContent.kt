/*
 * Shows the ended-conversation message, with whether it can be dismissed, inside the app theme.
 * Its action is a VideoCallEndedAction of kind 5 for the activity.
 */
package app.videocall.support

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.actions.VideoCallEndedAction
import app.ui.common.AppTheme
import app.ui.common.ConversationEndedMessage
import nz.co.dravonia.app.clean.presentation.videocall.VideoCallEndedActivity

/**
 * Ended-call screen of [VideoCallEndedActivity] inside the app theme.
 */
@Composable
fun VideoCallEndedScreen(dismissable: Boolean, message: String, activity: VideoCallEndedActivity) {
    AppTheme {
        VideoCallEndedContent(dismissable, message, activity)
    }
}

/**
 * Ended-call screen of [VideoCallEndedActivity].
 */
@Composable
fun VideoCallEndedContent(dismissable: Boolean, message: String, activity: VideoCallEndedActivity) {
    // Remembered per activity, so recompositions reuse one action instance.
    val onAction = remember(activity) { VideoCallEndedAction(5, activity) }
    ConversationEndedMessage(dismissable = dismissable, message = message, onAction = onAction)
}
