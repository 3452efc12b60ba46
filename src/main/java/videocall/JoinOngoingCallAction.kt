/*
 * Joins a conversation's call: it suspends until the activity's joinInProgress flag reads false,
 * then reopens VideoCallActivity when the ongoing call's conversationId equals callId. Otherwise
 * it starts a call in that conversation, but only after any other ongoing call has been confirmed.
 */
package videocall

import android.content.Intent
import kotlinx.coroutines.flow.first
import nz.co.dravonia.app.clean.presentation.videocall.VideoCallActivity
import app.logging.AppLogger

internal class JoinOngoingCallAction(
    private val activity: VideoCallBaseActivity,
    private val callId: String
) {

    suspend operator fun invoke() {
        // Wait until no other join is in progress
        activity.joinInProgress.first { inProgress -> !inProgress }
        val currentOngoingCall = activity.videoCallViewModel.callInteractor.getOngoingCallWithParticipant()
        val videoCallModel = currentOngoingCall?.videoCallModel
        if (videoCallModel != null && videoCallModel.conversationId == callId) {
            AppLogger.log("joinCall navigateToOngoingVideoCall")
            val intent = Intent(activity, VideoCallActivity::class.java)
            intent.putExtra("extra.call.id", videoCallModel.id)
            activity.startActivity(intent)
        } else {
            // This yields success when no call log is ongoing, so startCall runs at once; a
            // declined or dismissed confirmation yields a failure, and nothing starts.
            val result = VideoCallBaseActivity.findAndResumeOngoingCall(activity)
            if (result.isSuccess) {
                activity.videoCallViewModel.startCall(activity, callId)
            }
        }
    }
}
