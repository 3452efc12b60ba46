/*
 * Bridges the completion of a Play review task back into a suspended coroutine. It logs the
 * outcome, then resumes the continuation normally on success or with the task's exception on
 * failure.
 */
package app.auth.session

import logging.AppLogger
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewException
import com.google.android.play.core.review.ReviewManager
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import timber.log.Timber

class InAppReviewListener(
    activity: FragmentActivity,
    reviewManager: ReviewManager,
    private val helper: InAppReviewHelper, private val continuation: Continuation<Unit>
) : OnCompleteListener<Void> {
    override fun onComplete(task: Task<Void>) {
        if (task.isSuccessful) {
            helper.crashReport.log2("launched review flow successfully")
            Timber.tag("InAppReviewHelper").i("launchReviewFlow is successful")
            // Each branch resumes the continuation exactly once, which a continuation requires.
            continuation.resume(Unit)
        } else {
            // The cast expects a failed task to carry a ReviewException. Any other or null
            // exception throws here, before the continuation is resumed.
            val error = task.exception as ReviewException
            helper.crashReport.recordException2(error)
            AppLogger.setTag("InAppReviewHelper")
                .i("promptInAppReview failed: " + task.exception?.localizedMessage)
            continuation.resumeWithException(error)
        }
    }
}
