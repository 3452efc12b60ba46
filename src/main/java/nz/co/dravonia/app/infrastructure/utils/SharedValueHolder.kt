package nz.co.dravonia.app.infrastructure.utils

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.yield
import java.util.concurrent.atomic.AtomicReference

class SharedValueHolder {

    private val pending = AtomicReference<Deferred<*>?>(null)

    /** The slot holding the in-flight computation, for the helpers that publish and clear it (awaitSharedJob, JobCancelHandler). */
    internal val pendingSlot: AtomicReference<Deferred<*>?>
        get() = pending

    // Cancels any in-flight computation, waits for it and starts a new one.
    suspend fun <T> restart(block: suspend () -> T): T {
        pending.get()?.cancelAndJoin()
        return coroutineScope {
            // Lazy start keeps block from running until await, so the deferred is published in
            // pending before any work begins.
            val deferred = async(start = CoroutineStart.LAZY) { block() }
            // Clears the slot only if it still holds this deferred, so a newer computation is
            // never wiped.
            deferred.invokeOnCompletion { _ ->
                pending.compareAndSet(deferred, null)
            }
            pending.set(deferred)
            deferred.await()
        }
    }

    suspend fun <T> getOrStart(block: suspend () -> T): T {
        // Reuse existing in-flight deferred if present
        pending.get()?.let {
            @Suppress("UNCHECKED_CAST")
            return it.await() as T
        }

        // Otherwise start a new one
        return coroutineScope {
            val deferred = async(start = CoroutineStart.LAZY) { block() }
            deferred.invokeOnCompletion { _ ->
                pending.compareAndSet(deferred, null)
            }

            // Publish atomically; if someone won the race, reuse theirs
            while (!pending.compareAndSet(null, deferred)) {
                val existing = pending.get()
                if (existing != null) {
                    // Our lazy deferred never started; without cancel, coroutineScope would wait
                    // on it forever.
                    deferred.cancel()
                    @Suppress("UNCHECKED_CAST")
                    return@coroutineScope existing.await() as T
                }
                // The slot emptied between the failed swap and the read, so retry publishing.
                yield()
            }

            // We are the owner: await our deferred
            deferred.await()
        }
    }
}
