/*
 * Wraps a suspending block that takes a receiver as a continuation bound to an explicit
 * CoroutineContext. The first resumption starts the block, and a second resumption passes the
 * block's result on to completion after it suspends.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Invokes [block] with [receiver] on the first resumption, running in the given [CoroutineContext]. */
class ContextReceiverContinuation(
    completion: Continuation<Any?>,
    context: CoroutineContext,
    private val block: (Any?, Continuation<Any?>) -> Any?,
    private val receiver: Any?
) : ContinuationImpl(completion, context) {
    private var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // State 0 starts the block and state 1 returns its later result; any further resumption
        // throws.
        when (label) {
            0 -> {
                label = 1
                // Rethrows a failure the start was resumed with, so the block never runs after an
                // exception.
                result.getOrThrow()
                return block(receiver, this)
            }
            1 -> {
                label = 2
                return result.getOrThrow()
            }
            else -> throw IllegalStateException("This coroutine had already completed")
        }
    }
}
