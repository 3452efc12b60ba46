/*
 * Tests MessagePager's backward paging over a SyncRepository fake: getEarliestMessage yields a
 * message dated at oldest, but only for the permanent cache scope, while fetchRemoteMessages
 * records each request and answers from a queue, giving an empty page once it runs dry. The first
 * test queues a two-message page and then one holding the conversation-started system message, and
 * expects success with true and oldest, the first request built from oldest. The second queues one
 * failure and expects it returned after exactly one request. The file-level suppression lets the
 * test use internal members.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package sync

import app.connection.CacheScope
import app.model.state.MessageStatus2
import app.model.state.SystemMessageType
import app.repository2.ConversationRepository
import app.repository2.SyncRepository
import kotlinx.coroutines.runBlocking
import nz.co.dravonia.app.infrastructure.models.request.GetMessagesRequest
import nz.co.dravonia.app.infrastructure.models.rpc.GetMessagesCondition
import nz.co.dravonia.app.infrastructure.models.rpc.Message
import org.junit.Assert.assertEquals
import org.junit.Test
import java.lang.reflect.Proxy
import java.util.Date

/** Searching within a conversation: older messages are loaded page by page before the oldest stored one. */
class MessagePagerTest {
    private val oldest = Date(1_700_000_000_000)
    private val requests = mutableListOf<GetMessagesRequest>()
    private val answers = ArrayDeque<Result<List<Message>>>()

    private fun message(type: SystemMessageType? = null) = Message(conversationId = "c1", sentBy = "u1", createdOnUtc = null,
        sentOnUtc = oldest, messageText = "hi", marker = "m", statuses = emptyList(), syncStatus = MessageStatus2.values()[0],
        type = type, isFromSignalR = false, deletedOnUtc = null, deletedBy = null)

    private val store = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SyncRepository::class.java)) { _, m, a ->
        when (m.name) {
            "getEarliestMessage" -> if (a[1] == CacheScope.PERMANENT) message() else null
            else -> null
        }
    } as SyncRepository

    /**
     * Delegation keeps the proxy's answers for all other methods while overriding only the remote
     * fetch; the ConversationRepository proxy returns null for any call.
     */
    private val pager = MessagePager(object : SyncRepository by store {
        override suspend fun fetchRemoteMessages(request: GetMessagesRequest): Result<List<Message>> {
            requests += request
            return answers.removeFirstOrNull() ?: Result.success(emptyList())
        }
    }, Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ConversationRepository::class.java)) { _, _, _ -> null } as ConversationRepository)

    @Test
    fun pagesBeforeTheOldestStoredMessageAndSeesTheConversationStart() = runBlocking {
        answers += Result.success(listOf(message(), message()))
        answers += Result.success(listOf(message(SystemMessageType.ConversationStarted)))

        val result = pager.loadMessages("c1")

        assertEquals(true to oldest, result.getOrThrow())
        assertEquals(GetMessagesRequest("c1", GetMessagesCondition(oldest, null, 100, null)), requests.first())
    }

    @Test
    fun aFailureBeforeAnyMessageArrivedIsReturned() = runBlocking {
        val offline = IllegalStateException("offline")
        answers += Result.failure(offline)

        assertEquals(offline, pager.loadMessages("c1").exceptionOrNull())
        assertEquals(1, requests.size)
    }
}
