package app.storage

import app.repository2.SupportedCountryLoader
import app.work.InactivityWorkScheduler
import kotlinx.coroutines.flow.collectLatest

internal class SettingsObserverJob(
    private val purger: LocalStoragePurger,
) {
    /**
     * While signed in: every inactivity period the settings give (in seconds) schedules the
     * inactivity check that far ahead, replacing the pending one.
     */
    suspend fun run() {
        val stateFlow = (purger.settingsRepository as SupportedCountryLoader).timeoutMinutes
        // collectLatest cancels the running handler when a newer settings value arrives.
        stateFlow.collectLatest { seconds ->
            (purger.workManagerGateway as InactivityWorkScheduler)
                .enqueueInactivityCheck(purger.context, seconds)
        }
    }
}
