/*
 * Builds the call screen from the activity: its counter becomes the elapsed-time label, and each
 * bottom-sheet control gets a VideoCallActions with its own kind.
 */
package app.videocall.support

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import app.ui.call.ParticipantBottomSheet
import app.theme.AppTheme
import nz.co.dravonia.app.clean.presentation.videocall.VideoCallActivity
import nz.co.dravonia.app.infrastructure.utils.formatElapsedTime

/**
 * Call screen of [VideoCallActivity] inside the app theme.
 */
@Composable
fun VideoCallScreen(activity: VideoCallActivity) {
    AppTheme {
        VideoCallContent(activity)
    }
}

/**
 * Call screen of [VideoCallActivity].
 */
@Composable
fun VideoCallContent(activity: VideoCallActivity) {
    // Shows 0 until the counter emits, then recomposes on each new value.
    val callState by activity.counter.collectAsState(initial = 0)
    // Kinds 1 to 5 map to video, audio, camera switch, leave and picture-in-picture.
    ParticipantBottomSheet(
        callState = formatElapsedTime(callState),
        viewModel = activity.viewModel,
        onVideoToggle = VideoCallActions(1, activity),
        onAudioToggle = VideoCallActions(2, activity),
        onCameraSwitch = VideoCallActions(3, activity),
        onLeaveCall = VideoCallActions(4, activity),
        onPipEnter = VideoCallActions(5, activity)
    )
}
