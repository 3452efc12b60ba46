/*
 * Runs a suspending block that takes a receiver as a restricted continuation, which carries only
 * the empty context and is never intercepted. The first resumption starts the block, and the
 * second returns the result it delivers after suspending.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl

/** Invokes [block] with the receiver on the first resumption, without interception. */
class ReceiverContinuation(
    receiver: Any?,
    completion: Continuation<Any?>,
    private val block: Function2<Any?, Continuation<Any?>, Any?>,
) : RestrictedContinuationImpl(completion) {
    private val receiver = receiver
    private var label = 0

    override fun invokeSuspend(result: kotlin.Result<Any?>): Any? {
        when (label) {
            0 -> {
                label = 1
                // A failed first resumption rethrows here, before the block is started.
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
