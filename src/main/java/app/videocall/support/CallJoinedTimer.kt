/*
 * Waits the given number of milliseconds, then asks the service to leave the call and stop,
 * passing false for both flags.
 */
package app.videocall.support

import logging.AppLogger
import nz.co.dravonia.app.clean.presentation.videocall.VideoCallService
import kotlinx.coroutines.delay

suspend fun callJoinedTimer(delayMillis: Long, service: VideoCallService) {
    AppLogger.debug("setupCallJoinedTimer launch $delayMillis")
    delay(delayMillis)
    AppLogger.debug("CallJoinedTimer")
    service.leaveCallAndStop(false, false)
}
