/*
 * Builds a SessionEvent from the id and its error description, records it as an exception, then
 * emits it.
 */
package app.session2

import session.SessionEvent

internal suspend fun emitEventCoroutine(owner: ZoomSessionManager, sessionId: Int) {
    val e = SessionEvent(sessionId, ZoomErrors.describeError(sessionId))
    owner.crashReport.recordException(e)
    owner.eventFlow.emit(e)
}
