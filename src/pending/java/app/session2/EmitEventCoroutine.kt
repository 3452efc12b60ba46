package app.session2

import app.events.SessionEvent
import app.ui2.CallScreens

/**
 * Records the event before emitting it, so the report exists even if emit suspends or is
 * cancelled.
 */
internal suspend fun emitEventCoroutine(owner: ZoomSessionManager, sessionId: Int) {
    val e = SessionEvent(sessionId, CallScreens.describeError(sessionId))
    owner.crashReport.recordException(e)
    owner.eventFlow.emit(e)
}
