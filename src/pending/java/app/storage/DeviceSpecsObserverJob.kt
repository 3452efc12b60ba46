package app.storage

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filterNotNull

internal class DeviceSpecsObserverJob(
    private val purger: LocalStoragePurger,
) {
    suspend fun run() {
        val sessionState = purger.loginStatusRepository.sessionState.filterNotNull()
        // Consecutive states of the same class are dropped; only a change of type passes.
        val distinctSessionState = sessionState.distinctUntilChangedBy(ClassSelector)
        val sessionEventCoroutine = SessionEventCoroutine(purger, null)
        // A newer state cancels the handler still running for the previous one.
        distinctSessionState.collectLatest(sessionEventCoroutine)
    }
}
