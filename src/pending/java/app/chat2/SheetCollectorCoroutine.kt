/*
 * Suspends on AudioViewModel.collect for the captured state and completes with Unit when collect
 * finishes. invoke creates a new instance bound to the given continuation and calls resume(Unit)
 * on it. The step counter must be set to 1 before collect is called: if collect suspends, the
 * runtime later calls resume on this same object, and that call must take the branch that only
 * checks the result.
 */
package app.chat2

import app.continuations.CoroutineContinuation
import app.coroutine.CoroutineState
import app.coroutines.internal.SuspendLambda
import app.sync.AudioViewModel
import app.scopes.CoroutineScope
import app.util4.ResultKt

/**
 * Suspending lambda that waits for [AudioViewModel.collect] on the captured state to complete.
 */
class SheetCollectorCoroutine(
    val state: AudioViewModel,
    continuation: CoroutineContinuation?
) : SuspendLambda(2, continuation), Function2<CoroutineScope, CoroutineContinuation?, Any?> {
    var step = 0

    override fun resume(result: Any?): Any? {
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        when (step) {
            0 -> {
                ResultKt.throwOnFailure(result)
                step = 1
                // If collect returns without suspending, control falls through to return Unit in
                // the same call.
                if (state.collect(this) == suspended) return suspended
            }
            1 -> {
                ResultKt.throwOnFailure(result)
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    override fun create(value: Any?, completion: CoroutineContinuation?): CoroutineContinuation {
        return SheetCollectorCoroutine(this.state, completion)
    }

    override fun invoke(scope: CoroutineScope, continuation: CoroutineContinuation?): Any? {
        return (create(scope, continuation) as SheetCollectorCoroutine).resume(Unit)
    }
}
