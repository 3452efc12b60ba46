package app.videocall.support

import nz.co.dravonia.app.clean.presentation.videocall.VideoCallService

/**
 * Leaves the current call to make way for a new one; it does not count as finished.
 */
suspend fun startCallCoroutine(service: VideoCallService) {
    service.leaveCallAndStop(true, false)
}
