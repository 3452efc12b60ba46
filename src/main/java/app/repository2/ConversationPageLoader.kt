/*
 * Picks a remote conversation endpoint by mode and asks it for one page, passing the formatted
 * last sync timestamp as the since filter.
 */
package app.repository2

import app.data.SyncInfoEntity
import app.datasource.ConversationRemoteDataSourceImpl
import timber.log.Timber
import nz.co.dravonia.app.infrastructure.utils.formatDate

// Fetches a single page from the remote API: mode 0 loads conversations,
// any other mode loads external chats.
class ConversationPageLoader(
    private val mode: Int,
    private val syncState: SyncInfoEntity?,
    private val repository: ConversationRepositoryImpl
) {
    /**
     * Returns the raw response as Any?, so callers must know its type; since is null whenever
     * syncState or its timeStamp is null.
     */
    suspend fun fetchPage(page: Int, pageSize: Int): Any? {
        return when (mode) {
            0 -> {
                Timber.d(
                    "syncConversations getConversations page=$page, pageSize=$pageSize, since=${syncState?.timeStamp?.formatDate()}"
                )
                // Goes through the data source interface with named arguments.
                repository.conversationRemoteDatasource.getConversations(
                    page = page,
                    pageSize = pageSize,
                    since = syncState?.timeStamp?.formatDate()
                )
            }
            else -> {
                // This branch casts the data source to ConversationRemoteDataSourceImpl to reach
                // its restAdapter, passing true as a fourth argument; any other data source
                // implementation makes the cast throw ClassCastException.
                Timber.d(
                    "syncExternalChat getConversations page=$page, pageSize=$pageSize, since=${syncState?.timeStamp?.formatDate()}"
                )
                (repository.conversationRemoteDatasource as ConversationRemoteDataSourceImpl).restAdapter.getConversations(
                    page,
                    pageSize,
                    syncState?.timeStamp?.formatDate(),
                    true
                )
            }
        }
    }
}
