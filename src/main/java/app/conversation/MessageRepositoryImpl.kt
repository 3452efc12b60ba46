/*
 * Routes local message-status reads and writes to an in-memory MessageStore or a permanent one,
 * chosen by CacheScope. Reads use the in-memory store only for IN_MEMORY, and every other scope
 * reads the permanent store. Inserts honour the scope, and ALL writes both stores concurrently.
 * The bulk delete and update methods touch both stores, in-memory first.
 */
package app.conversation

import app.connection.CacheScope
import app.connection.LocalMessageDataSource
import app.database.ConversationTransaction
import app.database.MessageStore
import app.data.MessageWithStatus
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class MessageRepositoryImpl(
    val permanentDao: MessageStore,
    val draftDao: ConversationTransaction,
    val inMemoryDao: MessageStore
) : LocalMessageDataSource {

    override suspend fun queryFromStorage(column: String, value: String, cacheScope: CacheScope): MessageWithStatus? = when (cacheScope) {
        CacheScope.IN_MEMORY -> inMemoryDao.findMessageByMarker(column, value)
        else -> permanentDao.findMessageByMarker(column, value)
    }

    /**
     * Deletes the given statuses from each store in turn; the permanent delete starts only after
     * the in-memory one returns.
     */
    override suspend fun saveAll(list: ArrayList<MessageWithStatus>) {
        inMemoryDao.deleteStatuses(list)
        permanentDao.deleteStatuses(list)
    }

    override suspend fun create(data: List<MessageWithStatus>, scope: CacheScope) {
        val list = data
        when (scope) {
            CacheScope.IN_MEMORY -> inMemoryDao.insertMessageStatuses(list)
            CacheScope.PERMANENT -> permanentDao.insertMessageStatuses(list)
            CacheScope.ALL -> {
                val insertPermanent: suspend () -> Unit = { permanentDao.insertMessageStatuses(list) }
                val insertDraft: suspend () -> Unit = { inMemoryDao.insertMessageStatuses(list) }
                // Both stores are written in parallel
                coroutineScope {
                    launch { insertPermanent() }
                    launch { insertDraft() }
                }
            }
        }
    }

    override suspend fun saveDraft(message: MessageWithStatus) {
        inMemoryDao.updateMessage(message)
        permanentDao.updateMessage(message)
    }

    override suspend fun storeAll(list: ArrayList<MessageWithStatus>) {
        inMemoryDao.updateMessages(list)
        permanentDao.updateMessages(list)
    }
}
