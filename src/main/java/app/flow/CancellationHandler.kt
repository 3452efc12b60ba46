/*
 * Serves as a one-argument callback that resumes a suspended caller with Unit when it is invoked.
 */
package app.flow

import kotlin.Unit
import kotlin.coroutines.resume
import kotlin.jvm.functions.Function1
import kotlinx.coroutines.CancellableContinuation

/** Resumes the continuation with [Unit] when invoked. */
class CancellationHandler(val continuation: CancellableContinuation<Unit>, val kind: Int) : Function1<Throwable?, Unit> {
    /**
     * The throwable argument is ignored, whether it is null or not.
     */
    override fun invoke(p1: Throwable?) {
        when (kind) {
            0 -> continuation.resume(Unit)
            else -> continuation.resume(Unit)
        }
    }
}
