/*
 * Collects the session manager's call state with a collector made by t1_2 from this view model,
 * suspending while the flow runs.
 */
package app.videocall

import androidx.compose.ui.platform.t1_2
import app.session2.ZoomSessionManager

internal suspend fun VideoCallViewModel.refreshConversation() {
    (videoCallGateway as ZoomSessionManager).callState.collect(t1_2(11, this))
}
