/*
 * Wraps a downstream collector and forwards a message batch only when it is non-empty and is not
 * made up entirely of system messages, of the user's own messages, or of messages already read.
 */
package sync

import app.model.state.ReadStatus
import nz.co.dravonia.app.infrastructure.models.rpc.Message
import kotlinx.coroutines.flow.FlowCollector

internal class ConversationReadStatusCollector(
    private val downstream: FlowCollector<List<Message>>,
    private val userSource: MessageSyncManager
) : FlowCollector<List<Message>> {
    override suspend fun emit(value: List<Message>) {
        val allSystem = value.all { it.isSystemMessage() }
        // The user id is fetched again for each message, and a missing id makes this false.
        val allSystemMy = value.all { msg ->
            val uId = userSource.userInfoRepo.fetchUserInfo()?.userId
            uId != null && msg.isMyMessage(uId)
        }
        val allStatusRead = value.all { msg ->
            msg.statuses.any { it.status == ReadStatus.Read }
        }

        // On an empty list every all() is true, so an empty batch returns here.
        if (allSystem || allSystemMy || allStatusRead) return
        if (value.isNotEmpty()) {
            downstream.emit(value)
        }
    }
}
