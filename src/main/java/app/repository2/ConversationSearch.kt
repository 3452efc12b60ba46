package app.repository2

import app.conversation.ConversationRemoteDataSource
import nz.co.dravonia.app.infrastructure.models.Conversation
import nz.co.dravonia.app.infrastructure.models.domain.ConversationDomainMapperKt

/**
 * The remote half of the conversation search: the backend's conversations matching [query], as
 * conversations of the signed-in user. They are not stored locally. A failed call throws, so the
 * search's safeApiCall turns it into its error item. Only works with the graph's
 * ConversationRemoteDataSource; another data source throws ClassCastException.
 */
suspend fun ConversationRepositoryImpl.getConversationEntities(query: String): List<Conversation> {
    val remote = conversationRemoteDatasource as ConversationRemoteDataSource
    val userId = userInfoRepo.getUserId()
    return remote.searchConversations(query).getOrThrow()
        .map { ConversationDomainMapperKt.toDomainModel(it, userId) }
}
