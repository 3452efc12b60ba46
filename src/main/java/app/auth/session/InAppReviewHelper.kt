/*
 * Runs the Play in-app review flow for the current user and records the outcome. launchReviewFlow
 * checks for a stored user id, a network connection and a per-user check from inAppReviewRepo. It
 * then calls requestReviewFlow to get a ReviewInfo and launchReviewDialog to show it; each turns
 * the Play task's completion listener into a Result. Only after the dialog task completes without
 * an exception does it call fetchReviewInfo. A failure from that call goes to crashReport, and a
 * success leads to syncReviewStatuses for that user.
 */
package app.auth.session

import androidx.fragment.app.FragmentActivity
import reporting.CrashReporter
import app.device.error.InAppReviewContract
import app.logging.AppLogger
import app.repository2.SessionMarker
import app.repository2.NetworkStatusRepository
import app.storage.InAppReviewLauncher
import com.google.android.play.core.review.ReviewException
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class InAppReviewHelper(
    private val userInfoRepo: SessionMarker,
    private val networkStatusRepo: NetworkStatusRepository,
    private val inAppReviewRepo: InAppReviewContract,
    internal val crashReport: CrashReporter
) : InAppReviewLauncher {

    suspend fun launchReviewFlow(activity: FragmentActivity) {
        // Returns silently when there is no stored user id or no connection; nothing is logged in
        // either case.
        val userId = userInfoRepo.getUserId() ?: return
        if (!networkStatusRepo.isConnected()) return

        val isAbleToLaunchReview = inAppReviewRepo.isInAppReviewed(userId )

        if (isAbleToLaunchReview) {
            // Falls back to the activity itself when applicationContext is null; the activity is
            // still the one passed to launchReviewDialog.
            val context = activity.applicationContext ?: activity
            val reviewManager = ReviewManagerFactory.create(context)

            val reviewFlowResult =
                requestReviewFlow(reviewManager)
            if (reviewFlowResult.isFailure) {
                AppLogger.setTag("InAppReviewHelper")
                AppLogger.error("$ requestReviewFlow failed: reviewErrorCode = ${(reviewFlowResult.exceptionOrNull() as ReviewException).statusCode}")
                return
            }
            val flow = reviewFlowResult.getOrThrow()
            val dialogResult = launchReviewDialog(activity, flow, reviewManager)
            // A failed dialog task ends the method here, so fetchReviewInfo and the status sync
            // run only after a completed launch.
            if (dialogResult.isFailure) return

            val result = inAppReviewRepo.fetchReviewInfo(userId)
            result.exceptionOrNull()?.let {
                AppLogger.setTag("InAppReviewHelper")
                AppLogger.error("launchReviewFlow report is failed")
                crashReport.recordException2(it)
            }
            if(result.isSuccess){
                AppLogger.setTag("InAppReviewHelper")
                AppLogger.error("launchReviewFlow report is successful")
                inAppReviewRepo.syncReviewStatuses(arrayOf(userId))
            }
        }
    }

    suspend fun requestReviewFlow(reviewManager: ReviewManager): Result<ReviewInfo> =
        suspendCancellableCoroutine { continuation ->
            // Hands the outcome of the request task back as a Result
            reviewManager.requestReviewFlow().addOnCompleteListener { task ->
                val exception = task.exception
                // A task without an exception yields its ReviewInfo; any exception becomes
                // Result.failure instead of being thrown.
                continuation.resume(
                    if (exception == null) Result.success(task.result) else Result.failure(exception)
                )
            }
        }

    suspend fun launchReviewDialog(
        activity: FragmentActivity,
        flow: ReviewInfo,
        reviewManager: ReviewManager
    ): Result<Unit> =
        suspendCoroutine { continuation ->
            reviewManager.launchReviewFlow(activity, flow).addOnCompleteListener { task ->
                val exception = task.exception
                // Resumes with Unit whenever the launch task completes without an exception.
                continuation.resume(
                    if (exception == null) Result.success(Unit) else Result.failure(exception)
                )
            }
        }
}
