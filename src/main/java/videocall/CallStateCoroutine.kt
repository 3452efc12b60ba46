/*
 * Suspending callable that asks the activity to find and resume an ongoing call, then runs
 * onSuccess or onFailure by the Result; a null callback is skipped.
 */
package videocall

import kotlinx.coroutines.CoroutineScope

class CallStateCoroutine(
    val activity: VideoCallBaseActivity,
    val onSuccess: (() -> Unit)?,
    val onFailure: (() -> Unit)?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.findAndResumeOngoingCall().let {
            if (it.isSuccess) {
                onSuccess?.invoke()
            }

            if (it.isFailure) {
                onFailure?.invoke()
            }
        }
    }
}
