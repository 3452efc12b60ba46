/*
 * Runs when a job from awaitSharedJob completes and clears shared.pendingSlot only if the slot
 * still holds that job, so a newer job's entry stays. A failed compareAndSet is retried only while
 * the slot still holds it.
 */
package nz.co.dravonia.app.infrastructure.utils

import kotlinx.coroutines.Deferred

// Clears the pending slot if it still holds this deferred.
class JobCancelHandler(
  private val shared: SharedValueHolder,
  private val deferred: Deferred<*>
) : (Throwable?) -> Unit
{
  operator override fun invoke(cause: Throwable?)
  {
    while (true)
    {
      val currentState = shared.pendingSlot
      if (currentState.compareAndSet(deferred, null))
      {
        break
      }
      if (currentState.get() != deferred)
      {
        break
      }
    }
  }
}
