package app.videocall.support

import timber.log.Timber
import nz.co.dravonia.app.clean.presentation.videocall.VideoCallService
import kotlinx.coroutines.delay

/**
 * Once the delay has passed, leaves the call as neither finished nor replaced by a new one.
 */
suspend fun callJoinedTimer(delayMillis: Long, service: VideoCallService) {
    Timber.d("setupCallJoinedTimer launch $delayMillis")
    delay(delayMillis)
    Timber.d("CallJoinedTimer")
    service.leaveCallAndStop(false, false)
}
