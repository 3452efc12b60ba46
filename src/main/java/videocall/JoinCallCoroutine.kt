/*
 * Suspending callable that opens the call with the given id: if the local call log shows it
 * ongoing, it starts VideoCallActivity with the id as an extra; otherwise it waits for any pending
 * join, resumes an ongoing call, and only on success asks the view model to refresh the token.
 */
package videocall

import android.content.Intent
import app.logging.AppLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import nz.co.dravonia.app.clean.presentation.videocall.VideoCallActivity

class JoinCallCoroutine(
    private val callId: String,
    private val activity: VideoCallBaseActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        AppLogger.log("joinCall $callId")
        val ongoing = activity.videoCallViewModel.isCallOngoing(callId)
        if (ongoing) {
            AppLogger.log("joinCall navigateToOngoingVideoCall")
            val intent = Intent(activity, VideoCallActivity::class.java)
            intent.putExtra("extra.call.id", callId)
            activity.startActivity(intent)
        } else {
            // wait until no join is in progress, then refresh the call token
            activity.joinInProgress.first { it == false }
            // A failed resume leaves the token unchanged and reports nothing here.
            activity.findAndResumeOngoingCall().let {
                if (it.isSuccess) {
                    activity.videoCallViewModel.updateCallToken(
                            activity,
                            callId,
                    )
                }
            }
        }
    }
}
