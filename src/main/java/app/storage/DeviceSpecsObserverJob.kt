/*
 * Collects session states, dropping nulls and any state whose class equals the previous one's, and
 * hands each new state to a SessionEventCoroutine. collectLatest cancels the handler still running
 * for the previous state when a new one arrives, and run suspends as long as the flow stays open.
 */
package app.storage

import app.repository2.AuthEvent
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filterNotNull

internal class DeviceSpecsObserverJob(
    private val purger: LocalStoragePurger,
) {
    suspend fun run() {
        val sessionState = purger.loginStatusRepository.observeSessionState().filterNotNull()
        val distinctSessionState = sessionState.distinctUntilChangedBy { it::class }
        val sessionEventCoroutine = SessionEventCoroutine(purger, null)
        @Suppress("UNCHECKED_CAST")
        distinctSessionState.collectLatest(sessionEventCoroutine as suspend (AuthEvent) -> Unit)
    }
}
