/*
 * Waits the given number of seconds, then stops the service's ringing and logs it; cancelling the
 * coroutine before then skips the stop.
 */
package app.videocall.support

import timber.log.Timber
import kotlinx.coroutines.delay
import nz.co.dravonia.app.clean.presentation.videocall.InboundVideoCallService

/**
 * Stops the ringing of [service] once [timeoutSeconds] have passed.
 */
class RingTimeoutCoroutine(
    private val timeoutSeconds: Int,
    private val service: InboundVideoCallService,
) {
    suspend fun run() {
        delay(timeoutSeconds * 1000L)
        service.stopRinging()
        Timber.d("stopRinging_3,  ringing time out")
    }
}
