package app.flow

import androidx.paging.CancelIsolatedRunnerException
import androidx.paging.SingleRunner
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Keeps track of a single running job; a new job may replace it depending on its priority.
 */
class SingleRunnerLock(
    val singleRunner: SingleRunner,
    val isExclusive: Boolean
) {
    var current: Job? = null
    var runId = 0
    val mutex = Mutex()

    /**
     * Clears the current job only if it is the given one.
     */
    suspend fun release(job: Job?) {
        mutex.withLock {
            // Only the recorded job clears the slot. A replaced job releasing late leaves the
            // newer one in place.
            if (job == current) {
                current = null
            }
        }
    }

    /**
     * Example: with a job active at priority 1, a request at priority 1 is refused unless
     * isExclusive. Priority 2 always replaces it, and 0 never does.
     */
    suspend fun tryRun(priority: Int, job: Job?): Boolean {
        return mutex.withLock {
            val running = current
            if (running != null && running.isActive &&
                (runId > priority || (runId == priority && !isExclusive))
            ) {
                // current one takes precedence
                false
            } else {
                running?.cancel(CancelIsolatedRunnerException(singleRunner))
                // The old job has finished before the new one is recorded.
                running?.join()
                current = job
                runId = priority
                true
            }
        }
    }
}
