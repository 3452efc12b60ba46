package app.repository2

import app.connection.ConversationDataSource
import app.conversation.SyncInfoRepository
import app.data.SyncInfoEntity
import app.datasource.ConversationRemoteDataSourceImpl
import java.util.Date
import nz.co.dravonia.app.infrastructure.models.Conversation
import nz.co.dravonia.app.infrastructure.models.domain.toConversationEntity
import nz.co.dravonia.app.infrastructure.models.request.UriPagedResponse
import nz.co.dravonia.app.infrastructure.models.response.ConversationResponseModel

// The conversation sync of ConversationRepositoryImpl (its SyncConversationsContinuation and
// UpdateConversationsContinuation are the compiled forms): the pieces ConversationSyncAction,
// ConversationPageLoader and ConversationListMapper call.

/**
 * The SyncInfoEntity id the time of the last conversation sync is stored under (one entry, as
 * "connected_contact_sync" is for the connected contacts).
 */
const val CONVERSATION_SYNC_KEY = "conversation_sync"

/**
 * Fetches the conversations changed since the last sync (all of them the first time), page by
 * page, stores them, then stores the time this sync started as the next sync's starting point.
 * Failures are thrown to the caller; the stored sync time then stays as it was. The graph's
 * ConversationRepository is a ConversationRepositoryImpl.
 */
suspend fun ConversationRepository.syncConversations() {
    val repository = this as ConversationRepositoryImpl
    val syncInfoDao = (repository.syncInfoDataSource as SyncInfoRepository).syncInfoDao
    val syncInfo = syncInfoDao.findContactById(CONVERSATION_SYNC_KEY) as SyncInfoEntity?
    val syncTime = ConversationSyncAction(syncInfo, repository).sync() as Date?
    if (syncTime != null) {
        syncInfoDao.upsert(SyncInfoEntity(CONVERSATION_SYNC_KEY, syncTime))
    }
}

/**
 * The signed-in user's id, whom the stored conversations are seen for. [userId] is an id the
 * caller already holds; null (what every caller passes) takes the stored user's id.
 */
suspend fun ConversationRepositoryImpl.getCurrentUserId(userId: String?): String? =
    userId ?: userInfoRepo.getUserId()

/**
 * Stores the conversations for the signed-in user. Stored conversations keep the participants
 * they hold besides the new ones (the local data source merges them in one transaction).
 */
suspend fun ConversationRepositoryImpl.updateConversations(conversations: List<Conversation>) {
    val localDataSource = conversationLocalDatasource
    localDataSource.updateUnreadCounts(conversations.map { it.toConversationEntity(getCurrentUserId(null)) })
}

/**
 * One page of the user's conversations (not the external chats) changed since [since] (an ISO
 * date; null for all of them). The graph's ConversationDataSource is the remote data source.
 */
suspend fun ConversationDataSource.getConversations(
    page: Int,
    pageSize: Int,
    since: String?,
): UriPagedResponse<out List<ConversationResponseModel>> =
    (this as ConversationRemoteDataSourceImpl).restAdapter.getConversations(page, pageSize, since, false)
