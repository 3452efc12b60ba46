/*
 * Keeps the view model's participant list in step with the call SDK. Each list emitted by the
 * wrapped participants flow is mapped to VideoCallParticipant values. Profile data already held in
 * licensedState is reused, and mute, talking and camera flags are taken from the new SDK data. The
 * list is pushed through updateUserList once as is, then again after mergeParticipants combines it
 * with the conversation.
 */
package app.videocall

import call.model.VideoCallParticipant
import flow.ParticipantsFlow
import logging.AppLogger
import app.model2.VideoCallParticipantModel
import app.flow.transform.DelayedFlow
import app.util4.FlowUtils
import app.session2.ZoomSessionManager

internal suspend fun VideoCallViewModel.observeConversationFlow(conversationId: String) {
    // The session manager's participantsState is wrapped in DelayedFlow and then in
    // ParticipantsFlow, which also receives this view model.
    val participantsFlow = ParticipantsFlow(5, DelayedFlow((videoCallGateway as ZoomSessionManager).participantsState, 26), this)
    FlowUtils.collectWith(participantsFlow) { videoCanvasList: List<VideoCallParticipantModel> ->
        AppLogger.logger.log("videoCanvas ${videoCanvasList.joinToString {
                it.videoCanvas.toString()
            }}")
        // The mapping keeps the order and size of the SDK list, so participants that have left
        // disappear.
        val zoomParticipants = videoCanvasList.map { participantModel ->
            val existingParticipant = licensedState.value.participants.firstOrNull {
                // Participants are matched by platformUserId, and the first match in the current
                // state wins.
                it.platformUserId == participantModel.platformUserId
            }
            // For a known participant, identity and profile fields such as name, icon, badge and
            // load status are kept, so the interim update does not blank them.
            if (existingParticipant != null) {
                VideoCallParticipant(
                    videoCanvas = existingParticipant.videoCanvas,
                    platformUserId = existingParticipant.platformUserId,
                    celoUserId = existingParticipant.celoUserId,
                    userKey = existingParticipant.userKey,
                    isMyself = existingParticipant.isMyself,
                    isMuted = participantModel.isMuted,
                    isTalking = participantModel.isTalking,
                    isCameraOn = participantModel.isCameraOn,
                    firstName = existingParticipant.firstName,
                    lastName = existingParticipant.lastName,
                    displayName = existingParticipant.displayName,
                    iconUrl = existingParticipant.iconUrl,
                    badgeType = existingParticipant.badgeType,
                    userDataLoadStatus = existingParticipant.userDataLoadStatus,
                )
            } else {
                // A newcomer has no conversation profile yet. celoUserId, names, icon and badge
                // are null, and displayName and load status keep their defaults until the merged
                // update.
                VideoCallParticipant(
                    videoCanvas = participantModel.videoCanvas,
                    platformUserId = participantModel.platformUserId,
                    celoUserId = null,
                    userKey = participantModel.userKey,
                    isMyself = participantModel.isMyself,
                    isMuted = participantModel.isMuted,
                    isTalking = participantModel.isTalking,
                    isCameraOn = participantModel.isCameraOn,
                    firstName = null,
                    lastName = null,
                    iconUrl = null,
                    badgeType = null,
                )
            }
        }
        // First update right away with the SDK data
        updateUserList(zoomParticipants)
        // Then update again with the merged participants
        val mergedParticipants = mergeParticipants(conversationId, videoCanvasList)
        // The merged list from mergeParticipants replaces the interim SDK-only list.
        updateUserList(mergedParticipants)
    }
}
