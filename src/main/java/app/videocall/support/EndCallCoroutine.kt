/*
 * Asks the service to leave the call and stop, passing false, true.
 */
package app.videocall.support

import nz.co.dravonia.app.clean.presentation.videocall.VideoCallService

suspend fun endCallCoroutine(service: VideoCallService) {
    service.leaveCallAndStop(false, true)
}
