/*
 * Sends locally pending message statuses to the server. When a user is stored, it loads the status
 * rows marked ToBeSync, groups them by conversation, drops rows without a messageId and sends the
 * rest in chunks of 50. A chunk the server accepts is stored back as Synced. A failed chunk is
 * only logged and keeps its ToBeSync rows.
 */
package app.feature

import app.conversation.MessageRemoteDataSource
import app.conversation.MessageRepositoryImpl
import app.conversation.UserInfoRepository
import app.data.copy
import app.logging.AppLogger
import app.model.state.SyncState
import nz.co.dravonia.app.infrastructure.models.rpc.UpdateStatus

class SyncUpdatesSuspend(private val syncService: MessageRepository) {

    suspend fun doSync() {
        AppLogger.log("doSync")
        // With no stored user the sync returns before reading any rows.
        val userId = (syncService.userInfoLocalDataSource as UserInfoRepository)
            .userInfoDao.fetch()?.userId ?: return

        val unsynced = (syncService.messageLocalDataSource as MessageRepositoryImpl)
            .permanentDao.getStatusesBySyncStatus(SyncState.ToBeSync)

        unsynced.groupBy { it.conversationId }.forEach { (conversationId, messages) ->
            val toSync = messages.filterNot { message -> message.messageId == null }.also {
                // This return leaves only the current conversation, and the loop goes on to the
                // next one.
                if (it.isEmpty()) {
                    return@forEach
                }
            }
            // For example, 120 statuses go out as chunks of 50, 50 and 20, each sent and stored
            // separately.
            toSync.chunked(50).forEach { chunk ->
                AppLogger.log("size = ${chunk.size} ${chunk[0]}")
                val statuses = chunk.map {
                    AppLogger.log("status = $it")
                    // messageId is non-null here because the filter removed rows without one.
                    UpdateStatus(messageId = it.messageId!!, status = it.status)
                }

                val result = (syncService.messageRemoteDataSource as MessageRemoteDataSource)
                    .fetchMessagesToDomain(conversationId, ArrayList(statuses))
                if (result.isSuccess) {
                    AppLogger.log("onSuccess")
                    val synced = chunk.map { it.copy(syncStatus = SyncState.Synced) }
                    AppLogger.log("onSuccess ${synced.joinToString(transform = MessageFormatter.plainFormatter::format)}")
                    // storeAll writes status rows (its stores' updateMessages run the status update,
                    // TransactionalInsertTask variant 2); its parameter is typed as message rows.
                    (syncService.messageLocalDataSource as MessageRepositoryImpl).storeAll(
                        ArrayList(synced) as ArrayList<app.data.MessageWithStatus>
                    )
                } else {
                    AppLogger.log("onFailure")
                }
            }
        }
    }
}
