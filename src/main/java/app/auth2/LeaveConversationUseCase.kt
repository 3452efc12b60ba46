package app.auth2

import app.connection.ConversationDataSource
import app.repository2.ConversationRepository
import app.repository2.UserInfoRepository
import nz.co.dravonia.app.infrastructure.models.domain.ConversationDomainMapperKt

/**
 * Leaves a conversation for the signed-in user (for the conversation details
 * and external chat view models): the backend's Leave (the data source's fetchConversation is that
 * call), then the server's copy of the conversation, in which the user has left, is stored. A
 * failure is handed back in the result.
 */
class LeaveConversationUseCase(
    private val remoteDataSource: ConversationDataSource,
    private val conversationRepository: ConversationRepository,
    private val userInfoRepository: UserInfoRepository,
) : LeaveConversationInteractor {
    override suspend fun leaveConversation(conversationId: String): Result<Any?> =
        remoteDataSource.fetchConversation(conversationId).map {
            conversationRepository.insertConversation(ConversationDomainMapperKt.toDomainModel(it, userInfoRepository.getUserId()))
        }
}
