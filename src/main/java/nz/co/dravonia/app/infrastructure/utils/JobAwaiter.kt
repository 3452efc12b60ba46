/*
 * Runs block as a lazily started job that must win shared.pendingSlot first, so one job per holder
 * runs at a time. A newer call cancels and waits for the job in flight, whose caller's await then
 * throws CancellationException.
 */
package nz.co.dravonia.app.infrastructure.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.yield

suspend fun <T : Any> CoroutineScope.awaitSharedJob(
  shared: SharedValueHolder,
  block: suspend () -> T?
): T?
{
  val deferred: Deferred<T?> = this.async(start = CoroutineStart.LAZY) { block() }
  deferred.invokeOnCompletion(JobCancelHandler(shared, deferred))
  while (true)
  {
    val currentState = shared.pendingSlot
    if (currentState.compareAndSet(null, deferred))
    {
      // await also starts the lazy job, so block runs only after the slot is won.
      return deferred.await()
    }
    if (currentState.get() == null) continue
    // Another job holds the slot: cancel it, wait for it, then retry
    val existing = shared.pendingSlot.get()
    existing?.cancelAndJoin()
    yield()
  }
}
