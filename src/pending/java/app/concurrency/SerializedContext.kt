package app.concurrency

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * A wrapper around the given [delegate] that holds back each call until [latch] is open.
 */
class SerializedContext(
    private val delegate: LockedContextElement
) : LockedContextElement {

    private val latch = Latch()

    // Suspends until the latch is open, then hands the block to the delegate.
    override suspend fun withLock(action: Any.() -> Any?): Any? {
        // Suspension happens only while the latch is closed; an open latch goes straight to the
        // delegate without registering an awaiter.
        if (!latch.isOpen()) {
            suspendCancellableCoroutine<Unit> { continuation ->
                val open = synchronized(latch.lock) {
                    latch.isOpen().also { if (!it) latch.awaiters.add(continuation) }
                }
                if (open) {
                    continuation.resume(Unit)
                    return@suspendCancellableCoroutine
                }
                // Dropping the continuation on cancellation keeps a cancelled caller out of
                // awaiters, so it is never resumed later.
                continuation.invokeOnCancellation {
                    synchronized(latch.lock) {
                        latch.awaiters.remove(continuation)
                    }
                }
            }
        }
        return delegate.withLock(action)
    }

    // ---- Boilerplate

    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R =
        operation(initial, this)

    /**
     * Shares the delegate's key, so adding this to a context replaces any LockedContextElement
     * already there.
     */
    override val key: CoroutineContext.Key<*> get() = LockedContextElement.Key
}
