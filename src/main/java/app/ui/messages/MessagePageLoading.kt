package app.ui.messages

import app.auth2.MessageInteractor
import app.auth2.NotificationListener
import app.auth2.SyncListener
import app.repository2.MessageRepositoryImpl
import domain.UserInfoInteractor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import nz.co.dravonia.app.infrastructure.models.request.GetMessagesRequest
import nz.co.dravonia.app.infrastructure.models.rpc.GetMessagesCondition
import nz.co.dravonia.app.infrastructure.models.rpc.Message
import sync.MessageSyncManager

/*
 * What the message page screen (ConversationFragment: the messages around one marker) asks of its
 * view model's two interactors. The graph gives the view model its `syncListener` and
 * `notificationListener` providers, which it hands on elsewhere as domain.UserInfoInteractor and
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
 * The stored message with [messageMarker] and up to five messages on each side of it, oldest
 * first (MessageRepositoryImpl.loadMessagePage); empty when the message is not stored.
 */
fun NotificationListener.getMessages(conversationId: String, messageMarker: String): Flow<List<Message>> = flow {
    val repository = (this@getMessages as MessageInteractor as MessageSyncManager).messageRepository as MessageRepositoryImpl
    emit(repository.loadMessagePage(conversationId, messageMarker))
}

/** Shows [messages], the page loaded for [conversationId], in place of what the screen showed. */
fun ConversationViewModel2.onMessagesLoaded(conversationId: String, messages: List<Message>) {
    _state.value = messages
}
