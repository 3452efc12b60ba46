package app.repository2

import java.util.Date
import nz.co.dravonia.app.infrastructure.models.request.ClearBadgeRequest
import nz.co.dravonia.app.infrastructure.models.response.ConversationResponseModel

/**
 * Clears the unread badges of the conversations [conversationIds] on the backend, each up to now,
 * in one request (as [ConversationRepositoryImpl.markConversationAsRead] does for one
 * conversation). Returns the conversations the backend sends back, or null when the request
 * failed.
 */
suspend fun ConversationRepository.clearBadges(conversationIds: List<String>): List<ConversationResponseModel>? {
    val now = Date()
    return (this as ConversationRepositoryImpl).conversationRemoteDatasource
        .fetchConversations(conversationIds.map { ClearBadgeRequest(it, now) })
        .getOrNull()
}
