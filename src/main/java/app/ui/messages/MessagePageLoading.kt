package app.ui.messages

import app.auth2.MessageInteractor
import app.auth2.NotificationListener
import app.auth2.SyncListener
import app.repository2.MessageRepositoryImpl
import domain.UserInfoInteractor
import app.conversation.MessageRepositoryImpl as LocalMessageStore
import app.data.MessageWithStatus
import app.database.MessageDao_Impl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import nz.co.dravonia.app.infrastructure.models.request.GetMessagesRequest
import nz.co.dravonia.app.infrastructure.models.rpc.GetMessagesCondition
import nz.co.dravonia.app.infrastructure.models.rpc.Message
import nz.co.dravonia.app.infrastructure.utils.toMessage
import sync.MessageSyncManager

/*
 * What the message info screen (ConversationFragment, opened by MessageStatusActivity for one
 * message: the message with who has seen it and who it was delivered to) asks of its view model's
 * two interactors. The graph gives the view model its `syncListener` and `notificationListener`
 * providers, which it hands on elsewhere as domain.UserInfoInteractor and
 * app.auth2.MessageInteractor (ViewModelFactory2, ConversationMediaViewModel); these calls go
 * through those types.
 */

/** The signed-in user's id; null when nobody is signed in. */
suspend fun SyncListener.getUserId(): String? = (this as UserInfoInteractor).getUserId()

/**
 * Fetches the messages around [messageMarker] from the server and stores them (ten messages, as
 * MessageRepositoryImpl.fetchMessages asks for the messages around a marker); a failed fetch
 * leaves the stored messages as they are. [userId] is the signed-in user the screen loads for.
 */
suspend fun NotificationListener.fetchLatestMessages(userId: String, conversationId: String, messageMarker: String) {
    (this as MessageInteractor).fetchMessages(
        GetMessagesRequest(conversationId, GetMessagesCondition(count = 10, marker = messageMarker))
    )
}

/**
 * The stored message with [messageMarker], with its statuses, again each time the stored messages
 * or statuses change; null while the message is not stored.
 */
fun NotificationListener.getMessages(conversationId: String, messageMarker: String): Flow<Message?> = flow {
    val repository = (this@getMessages as MessageInteractor as MessageSyncManager).messageRepository as MessageRepositoryImpl
    emitAll(repository.observeMessage(conversationId, messageMarker))
}

/**
 * The message with [messageMarker] in the permanent store, observed through the message DAO's
 * query for it (MessageDao_Impl.findMessagesByMarker, which watches the messages and their
 * statuses).
 */
fun MessageRepositoryImpl.observeMessage(conversationId: String, messageMarker: String): Flow<Message?> {
    val dao = (localDataSource as LocalMessageStore).permanentDao as MessageDao_Impl
    return dao.findMessagesByMarker(conversationId, messageMarker).map { (it as MessageWithStatus?)?.toMessage() }
}

/** Shows [message] of [conversationId] with its deleted/seen/delivered sections (updateMessageInfo). */
suspend fun ConversationViewModel2.onMessagesLoaded(conversationId: String, message: Message?) {
    updateMessageInfo(conversationId, message)
}
