/*
 * Suspends until the repository's call-log flow for callId emits a non-null entry, then resumes
 * the given continuation with Unit.
 */
package videocall

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.flow.first
import kotlin.coroutines.resume

suspend fun lookUpCallLog(
    activity: VideoCallBaseActivity,
    callId: String,
    continuation: CancellableContinuation<Unit>
) {
    activity.getVideoCallViewModel()
        .callInteractor
        .callRepository
        .findCallLogFlow(callId)
        .first { it != null }
    continuation.resume(Unit)
}
