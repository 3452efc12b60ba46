package app.videocall.support

import timber.log.Timber
import nz.co.dravonia.app.clean.presentation.videocall.VideoCallService
import app.ui.feed.ComposeUtils

/**
 * Once the delay has passed, leaves the call as neither finished nor replaced by a new one.
 */
suspend fun callJoinedTimer(delayMillis: Long, service: VideoCallService) {
    Timber.d("setupCallJoinedTimer launch $delayMillis")
    ComposeUtils.delay(delayMillis)
    Timber.d("CallJoinedTimer")
    service.leaveCallAndStop(joinNewCall = false, callFinished = false)
}
