package app.auth.session

import androidx.fragment.app.FragmentActivity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import logging.AppLogger

class InAppReviewListener(
    activity: FragmentActivity,
    reviewManager: f7.d_2,
    private val helper: InAppReviewHelper, private val continuation: Continuation<Unit>
) : OnCompleteListener<Void> {
    /**
     * Each completion resumes the continuation once, either with Unit or with the error.
     */
    override fun onComplete(task: Task<Void>) {
        if (task.isSuccessful) {
            helper.crashReport.log2("launched review flow successfully")
            AppLogger.setTag("InAppReviewHelper").info("launchReviewFlow is successful")
            continuation.resume(Unit)
        } else {
            // The failure is recorded before it is rethrown into the suspended caller.
            val error = task.exception as ReviewException
            helper.crashReport.recordException2(error)
            AppLogger.setTag("InAppReviewHelper")
                .info("promptInAppReview failed: " + task.exception?.localizedMessage)
            continuation.resumeWithException(error)
        }
    }
}
