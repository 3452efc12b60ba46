package app.chat.externalchat

import app.storage.SessionState
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

/**
 * Waits five seconds, then sets the state.
 */
class DelayedStateReset(
    private val flowHolder: AppComponent,
    private val state: SessionState
) {
    /**
     * Cancelling the calling coroutine during the delay leaves the state untouched, and the update
     * ignores the previous value.
     */
    suspend operator fun invoke() {
        // Wait for 5 seconds before resetting the state
        delay(5000)

        // Replace the current state after the timeout
        flowHolder.stateFlow.update {
            state
        }
    }
}
