package app.videocall.support

import kotlinx.coroutines.delay
import nz.co.dravonia.app.clean.presentation.videocall.VideoCallEndedActivity

/**
 * Finishes [activity] three seconds after it starts running.
 */
class FinishAfterDelayCoroutine(private val activity: VideoCallEndedActivity) {
    suspend fun run() {
        // Waits 3000 ms; if the coroutine is cancelled first, the activity is not finished here.
        delay(3000)
        activity.finish()
    }
}
