package sync

import app.logging.AppLogger
import app.repository2.NetworkStatusRepository
import java.util.TimerTask
import kotlinx.coroutines.launch

/**
 * The presence tick of [PresenceTracker] (kind 0 of the R8-merged presence/periodic timer task of this package): run every
 * 5000 ms by the timer that LifecycleStatusLambda starts while logged in and in the foreground, it
 * reports the user online through [PreviewSyncJob] when the device is connected.
 */
class PresenceReportTask(private val tracker: PresenceTracker) : TimerTask() {
    override fun run() {
        val logger = AppLogger.logger
        logger.info("reportLoginUserOnline")
        val now = System.currentTimeMillis()
        // lastReportTime starts at 0, so the first tick sees the full clock value and always passes.
        val timeInterval = now - tracker.lastReportTime
        // The baseline moves even on skipped or offline ticks.
        tracker.lastReportTime = now
        if (timeInterval < 4990L) {
            // Ticks arriving sooner than the schedule are skipped; the 10 ms slack lets a slightly
            // early tick still report.
            logger.debug("timeInterval = $timeInterval, abandon")
        } else if ((tracker.networkStatusRepository as NetworkStatusRepository).isConnected()) {
            // Nothing is sent while offline.
            tracker.coroutineScope.launch { PreviewSyncJob(tracker.userStatusRepo)() }
        }
    }
}
