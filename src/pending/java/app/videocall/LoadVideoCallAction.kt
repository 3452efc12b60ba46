/*
 * Loads a video call with its log and records the call direction and conversation in state. It
 * then schedules the end-of-call timer and starts the user, participant, conversation and
 * call-state loaders in parallel in the given scope. When no call is found for the id, an
 * IllegalArgumentException is emitted on the event flow instead.
 */
package app.videocall

import androidx.lifecycle.viewModelScope
import app.auth.session.VideoCallRepository
import app.model2.CallDirection
import app.repository.CallRepositoryImpl
import app.utils.AppLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

suspend fun VideoCallViewModel.loadVideoCallAction(
    scope: CoroutineScope,
    videoCallId: String,
) {
    val videoCallWithLog = ((callInteractor as VideoCallRepository).callRepository as CallRepositoryImpl).getVideoCallLog(
        videoCallId
    )

    videoCallWithLog?.let {
        val videoCallModel = it.videoCallModel
        val conversationId = videoCallModel.conversationId
        // Only an outgoing call log sets isInvitedToWorkspace, and a log with no type gives false.
        mutableState.update { state ->
            state.copy(
                isInvitedToWorkspace = CallDirection.OUTGOING == it.callLogModel?.type,
                conversationId = conversationId,
            )
        }

        videoCallModel.estimatedEndTime?.let {
            // Any earlier timer is cancelled, so each load leaves at most one running.
            job?.cancel()
            val end = it
            // Time left until five minutes before the estimated end
            val getDurationInMillis: Long = VideoCallViewModel.getDurationInMillis(end.minusMinutes(5L))
            AppLogger.debug("getDurationInMillis = $getDurationInMillis")
            // Once the five-minute mark has passed, the negative duration is clamped to 0.
            val countdownTime: Long = getDurationInMillis.takeIf { it > 0L } ?: 0L

            // The timer runs in viewModelScope, not the passed scope, so it outlives that scope's
            // cancellation.
            job = viewModelScope.launch {
                setVideoCallScreenVisible(countdownTime, end)
            }
        }

        scope.launch {
            loadCurrentUser()
        }

        scope.launch {
            loadAndMergeParticipantList(conversationId)
        }

        scope.launch {
            subscribeToConversation(conversationId)
        }

        scope.launch {
            observeCallState()
        }


    } ?: mutableEvents.emit(IllegalArgumentException())
}
