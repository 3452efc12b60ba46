/*
 * Watches the stored user's ToBeSync messages and passes each emitted list to
 * handlePendingMessages. The flow is wrapped in RepeatedCollectorFlow with 25 and in
 * FlowUtils.timeout with 1000L. When no user is stored, it returns without collecting.
 */
package app.feature

import app.conversation.MessageRepositoryImpl
import app.conversation.UserInfoRepository
import app.model.state.SyncState
import app.util4.FlowUtils
import sync.RepeatedCollectorFlow

class SyncTimeoutSuspend(private val syncService: MessageRepository) {

    suspend fun doTimeoutSync() {
        val userId =
            (syncService.userInfoLocalDataSource as UserInfoRepository).userInfoDao.getUser()?.userId
                ?: return

        val messagesFlow = (syncService.messageLocalDataSource as MessageRepositoryImpl)
            .permanentDao.getByUserAndStatus(userId, SyncState.ToBeSync)
        FlowUtils.timeout(RepeatedCollectorFlow(messagesFlow, 25), 1000L)
            .collect { messages ->
                syncService.handlePendingMessages(messages)
            }
    }
}
