/*
 * Runs AudioViewModel.collect on the captured state as a two-step suspend state machine. invoke
 * builds a fresh copy through create and starts it with resume(Unit). Step 0 advances to step 1
 * before passing itself to collect as the continuation, so a later resumption lands in step 1,
 * which only rethrows a failure and then finishes with Unit.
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
class ParticipantCollectorCoroutine(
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
                if (state.collect(this) == suspended) return suspended
            }
            1 -> {
                ResultKt.throwOnFailure(result)
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    /**
     * Copies only state, so each invocation starts at step 0 on its own instance.
     */
    override fun create(value: Any?, completion: CoroutineContinuation?): CoroutineContinuation {
        return ParticipantCollectorCoroutine(this.state, completion)
    }

    override fun invoke(scope: CoroutineScope, continuation: CoroutineContinuation?): Any? {
        return (create(scope, continuation) as ParticipantCollectorCoroutine).resume(Unit)
    }
}
