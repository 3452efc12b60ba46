/*
 * Fills the local user into licensedState each time the session manager's user state emits, using
 * loadCurrentUser to build the participant.
 */
package app.videocall

import kotlinx.coroutines.flow.update
import logging.AppLogger
import app.util4.FlowUtils
import app.session2.ZoomSessionManager

/**
 * Collects the SDK's own user and puts it into the call state.
 */
internal suspend fun VideoCallViewModel.loadAllConversations(conversationId: String) {
    // The user state is wrapped in a delayed flow before it is collected.
    val currentUserFlow = FlowUtils.toDelayedFlow((videoCallGateway as ZoomSessionManager).userState)
    FlowUtils.collectWith(currentUserFlow) { sdkUser ->
        AppLogger.logger.log("update myself $sdkUser")
        val myself = loadCurrentUser(conversationId, sdkUser)
        // A null result leaves the state untouched.
        if (myself != null) {
            // Any reconnecting flag set by observeErrors is cleared. The participant lists are
            // seeded with only the local user when they are empty, and lists already filled by the
            // participants flow are left alone.
            licensedState.update { current ->
                val hasMultipleUsers = (videoCallGateway as ZoomSessionManager).hasMultipleUsers
                current.copy(
                    isReconnecting = false,
                    myself = myself,
                    participants = current.participants.ifEmpty { listOf(myself) },
                    participantGroups = current.participantGroups.ifEmpty { listOf(listOf(myself)) },
                    hasMultipleUsers = hasMultipleUsers,
                )
            }
        }
    }
}
