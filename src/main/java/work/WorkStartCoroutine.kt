@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package work

import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.JobListenableFuture

/**
 * Hands the value produced by the worker to the given completer.
 */
internal suspend fun workStartCoroutine(completer: JobListenableFuture<ForegroundInfo>, worker: CoroutineWorker) {
    // If worker.getForegroundInfo() throws, the exception propagates and the completer is never
    // completed.
    completer.complete(worker.getForegroundInfo())
}
