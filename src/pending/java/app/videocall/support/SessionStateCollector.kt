/*
 * Collects the session manager's call state into the collector that t1_2 builds from 10 and the
 * service.
 */
package app.videocall.support

import androidx.compose.ui.platform.t1_2
import nz.co.dravonia.app.clean.presentation.videocall.VideoCallService
import app.session2.ZoomSessionManager

suspend fun sessionStateCollector(service: VideoCallService) {
    val manager = service.getVideoCallGateway() as ZoomSessionManager
    manager.callState.collect(t1_2(10, service))
}
