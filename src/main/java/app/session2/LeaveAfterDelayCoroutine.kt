/*
 * Waits 2.5 seconds, records an exception, then sets the call state to LEFT.
 */
package app.session2

import app.membership.MembershipState
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

internal suspend fun leaveAfterDelayCoroutine(owner: ZoomSessionManager) {
    // If the coroutine is cancelled during this delay, neither the report nor the state change
    // happens.
    delay(2500)
    owner.crashReport.recordException(IllegalStateException("leave session manually"))
    owner.callStateFlow.update { MembershipState.LEFT }
}
