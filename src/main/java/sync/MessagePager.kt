/*
 * Pages a conversation's history backwards in a fixed number of rounds. Each round reads the
 * earliest locally cached message, uses its send time (or now, if none) as the cursor for a remote
 * fetch, and collects the sorted results. It also records whether a ConversationStarted message
 * has appeared. The caller gets that flag and the cursor of the last successful round.
 */
package sync

import app.auth2.SettingsListener
import app.connection.CacheScope
import app.model.state.SystemMessageType
import app.repository2.ConversationRepository
import app.repository2.SyncRepository
import java.util.Date
import logging.AppLogger
import nz.co.dravonia.app.infrastructure.models.request.GetMessagesRequest
import nz.co.dravonia.app.infrastructure.models.rpc.GetMessagesCondition
import nz.co.dravonia.app.infrastructure.models.rpc.Message

internal class MessagePager(
    private val api: SyncRepository,
    conversations: ConversationRepository,
) : SettingsListener {

    suspend fun loadMessages(conversationId: String): Result<Pair<Boolean, Date>> {
        val messages = arrayListOf<Message>()
        var beginningOfTimes = false
        var oldestMessageDate = Date()

        val maxLoadRetry = 5

        // All five rounds always run; seeing ConversationStarted does not stop the loop.
        repeat(maxLoadRetry) {
            // The send time of the loaded message is the paging cursor; now if there is none.
            val localMessage = api.getEarliestMessage(
                conversationId, CacheScope.PERMANENT
            )
            val oldestMessage = localMessage?.sentOnUtc ?: Date()

            AppLogger.info("loadMore oldestMessage = $oldestMessage")

            val msgFilter = GetMessagesRequest(
                conversationId,
                GetMessagesCondition(oldestMessage, null, 100, null)
            )

            val result = api.fetchRemoteMessages(msgFilter)

            if (result.isSuccess) {
                val incoming = result.getOrThrow()
                // Only successful rounds move the returned date, so a failed round keeps the
                // cursor from the last success.
                oldestMessageDate = oldestMessage
                messages.addAll(incoming.sortedWith(SortComparator(1)))
                if (incoming.any { it.type == SystemMessageType.ConversationStarted }) {
                    beginningOfTimes = true
                }
            } else {
                val failure = result.exceptionOrNull()
                // An empty list also holds after successful rounds that returned nothing, so such
                // rounds followed by a failure still fail the call. If round 1 succeeds with
                // messages and round 2 fails, the failure is ignored and round 3 runs.
                if (failure != null && messages.isEmpty()) {
                    return Result.failure(failure)
                }
            }
        }

        // If every round succeeds without ConversationStarted, first is false and second is the
        // cursor from round five.
        return Result.success(Pair(beginningOfTimes, oldestMessageDate))
    }
}
