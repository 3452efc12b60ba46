package videocall

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException
import kotlin.jvm.internal.Ref

// Resumes with a cancellation only if it has not already been done.
class CancellationResumer(
    private val cancelled: Ref.BooleanRef,
    private val continuation: CancellableContinuation<Unit>,
) : () -> Unit {

    override fun invoke() {
        // Skips resuming once the lookup is marked cancelled, so the continuation is not resumed a
        // second time.
        if (!cancelled.element) {
            continuation.resumeWithException(CancellationException())
        }
    }

}

// Marks the lookup as cancelled and resumes with a cancellation.
class CancellingResumer(
    private val cancelled: Ref.BooleanRef,
    private val continuation: CancellableContinuation<Unit>,
) : () -> Unit {

    override fun invoke() {
        // The flag is set before resuming, so a later CancellationResumer call does nothing.
        cancelled.element = true
        continuation.resumeWithException(CancellationException())
    }

}
