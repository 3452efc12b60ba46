package app.storage

import kotlinx.coroutines.flow.collectLatest

internal class SettingsObserverJob(
    private val purger: LocalStoragePurger,
) {
    suspend fun run() {
        val stateFlow = purger.settingsRepository.getSettings()
        val sessionStateCoroutine = SessionStateCoroutine(purger, null)
        // collectLatest cancels the running handler when a newer settings value arrives.
        stateFlow.collectLatest(sessionStateCoroutine)
    }
}
