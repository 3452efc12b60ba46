/*
 * Hangs up a call through the service's call interactor. If the returned call is still in progress
 * and its conversation is either not muted or not found, it is appended to the caller's list. A
 * failure is logged as a warning. The hang-up result is returned unchanged in every case.
 */
package app.videocall.support

import calls.VideoCallRepository
import interactors.ParticipantRepository
import logging.AppLogger
import app.model2.VideoCallModel
import nz.co.dravonia.app.clean.domain.entity.VideoCallStatus
import nz.co.dravonia.app.clean.presentation.videocall.InboundVideoCallService

suspend fun collectUnmutedCalls(
    service: InboundVideoCallService,
    callId: String,
    list: MutableList<VideoCallModel>
): Result<VideoCallModel> {
    val callInteractor = service.getCallInteractor()
    val hangUpResult = (callInteractor as VideoCallRepository).hangUpCall(callId)
    if (hangUpResult.isSuccess) {
        val result = hangUpResult.getOrThrow()
        if (result.status == VideoCallStatus.InProgress) {
            val conversationInteractor = service.conversationInteractor
            val conversation =
                (conversationInteractor as ParticipantRepository).fetchUser(result.conversationId)
            // A conversation that cannot be found counts as unmuted, so its call is still
            // collected.
            if (conversation == null || !conversation.isConversationMuted()) {
                list.add(result)
            }
        }
    }
    val failure = hangUpResult.exceptionOrNull()
    if (failure != null) {
        AppLogger.warn(failure.localizedMessage)
    }
    return hangUpResult
}
