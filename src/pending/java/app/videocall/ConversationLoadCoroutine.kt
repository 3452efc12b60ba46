/*
 * Starts group call permission sync for a conversation without waiting for it to finish.
 */
package app.videocall

import app.auth.session.VideoCallRepository
import kotlinx.coroutines.launch
import app.repository.CallRepositoryImpl
import app.repository.ConversationCallSync

/**
 * Starts the conversation sync in the call repository's scope.
 */
internal suspend fun ConversationCallViewModel.loadConversation(conversationId: String) {
    // The gateway must be a VideoCallRepository whose callRepository is a CallRepositoryImpl, or
    // the cast throws.
    val repo = (videoCallGateway as VideoCallRepository).callRepository as CallRepositoryImpl
    // The sync runs in the repository's defaultScope, so it is not a child of the caller's
    // coroutine and this function returns right away.
    repo.defaultScope.launch {
        // The conversation id is passed as the userId argument.
        ConversationCallSync.syncConversationGroupCallPermissions(
            userId = conversationId,
            conversationRepository = repo,
        )
    }
}
