package app.videocall

import call.model.UserDataLoadStatus
import call.model.VideoCallParticipant
import flow.ParticipantsFlow
import timber.log.Timber
import app.model2.VideoCallParticipantModel
import app.flow.transform.DelayedFlow
import app.util4.FlowUtils
import app.session2.ZoomSessionManager

internal suspend fun VideoCallViewModel.observeConversationFlow(conversationId: String) {
    val participantsFlow = ParticipantsFlow(5, DelayedFlow((videoCallGateway as ZoomSessionManager).participantsState, 26), this)
    FlowUtils.collectWith(participantsFlow) { videoCanvasList: List<VideoCallParticipantModel> ->
        Timber.d("videoCanvas ${videoCanvasList.joinToString {
                it.videoCanvas.toString()
            }}")
        // Known participants keep their loaded profile and ids, and only the mute, talking and
        // camera flags come from the SDK. New ones start with no profile data.
        val zoomParticipants = videoCanvasList.map { participantModel ->
            val existingParticipant = licensedState.value.participants.firstOrNull {
                // The first match by platformUserId wins if ids repeat.
                it.platformUserId == participantModel.platformUserId
            }
            if (existingParticipant != null) {
                // displayName and userDataLoadStatus are passed only for known participants. New
                // ones take whatever the constructor supplies.
                VideoCallParticipant(
                    existingParticipant.videoCanvas,
                    existingParticipant.platformUserId,
                    existingParticipant.appUserId,
                    existingParticipant.userKey,
                    existingParticipant.isMyself,
                    participantModel.isMuted,
                    participantModel.isTalking,
                    participantModel.isCameraOn,
                    existingParticipant.firstName,
                    existingParticipant.lastName,
                    existingParticipant.displayName,
                    existingParticipant.iconUrl,
                    existingParticipant.badgeType,
                    existingParticipant.userDataLoadStatus,
                )
            } else {
                VideoCallParticipant(
                    participantModel.videoCanvas,
                    participantModel.platformUserId,
                    null,
                    participantModel.userKey,
                    participantModel.isMyself,
                    participantModel.isMuted,
                    participantModel.isTalking,
                    participantModel.isCameraOn,
                    null,
                    null,
                    null,
                    null,
                    UserDataLoadStatus.NOT_LOADED,
                    8192,
                )
            }
        }
        // First update right away with the SDK data
        updateUserList(zoomParticipants)
        // Then update again with the merged participants
        val mergedParticipants = mergeParticipants(conversationId, videoCanvasList)
        // Each emission updates twice, so the SDK list shows without waiting for the merge and is
        // then replaced by the merged list.
        updateUserList(mergedParticipants)
    }
}
