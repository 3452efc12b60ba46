/*
 * Collects the session manager's participants state, wrapped in a DelayedFlow with the argument
 * 25, into a ParticipantsStateHandler bound to this service.
 */
package app.videocall.support

import app.flow.transform.DelayedFlow
import nz.co.dravonia.app.clean.presentation.videocall.VideoCallService
import app.util4.FlowUtils
import app.session2.ZoomSessionManager

suspend fun observeCallStatus(service: VideoCallService) {
    val manager = service.getVideoCallGateway() as ZoomSessionManager
    val source = DelayedFlow(manager.participantsState, 25)
    FlowUtils.collectFlow(source, ParticipantsStateHandler(service, null))
}
