package app.conversation5

import app.auth2.SettingsListener
import app.repository2.MessageRepositoryImpl
import java.util.Date
import kotlinx.coroutines.flow.first
import nz.co.dravonia.app.infrastructure.models.rpc.Message

/**
 * The search in one conversation's messages that the search screen's view model runs
 * (SearchInConversationViewModel.searchMessageInteractor): the messages kept in the message store
 * whose text contains the query and that are not deleted (MessageRepositoryImpl.observeMessages),
 * newest first.
 */
class ConversationMessageSearch(private val messageStore: MessageRepositoryImpl) : SettingsListener {
    /**
     * One page of the messages of [conversationId] containing [query]: at most [limit], newest
     * first, sent before [before] when it is given (the last page's oldest message).
     */
    suspend fun searchMessages(conversationId: String, query: String, before: Date?, limit: Int): List<Message> =
        messageStore.observeMessages(conversationId, query).first()
            .filter { before == null || it.sentOnUtc.before(before) }
            .take(limit)
}
