package work

import androidx.work.CoroutineWorker
import work.q_2

/**
 * Hands the value produced by the worker to the given completer.
 */
internal suspend fun workStartCoroutine(completer: q_2, worker: CoroutineWorker) {
    // If worker.h() throws, the exception propagates and completer.a.j is never called.
    completer.a.j(worker.h())
}
