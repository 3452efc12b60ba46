package app.conversation3

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import sync.SortComparator
import app.auth2.MessageInteractor
import domain.UserInfoInteractor
import app.model.state.SystemMessageType
import kotlinx.coroutines.launch
import nz.co.dravonia.app.infrastructure.models.MediaModel
import nz.co.dravonia.app.infrastructure.models.MediaWrapper
import nz.co.dravonia.app.infrastructure.models.rpc.Message
import nz.co.dravonia.app.infrastructure.utils.createPlaceholderMedia
import app.connection.CacheScope
import app.data.EventType

/**
 * Media VM: resolves conversation messages into preview-able `(MediaModel, List<MediaWrapper>)`
 * pairs and sends messages to a conversation.
 */
class ConversationMediaViewModel(
    val messageInteractor: MessageInteractor,
    private val userInfoInteractor: UserInfoInteractor,
) : ViewModel() {

    /**
     * Build the preview pair for a single message: its own media model plus the sorted
     * photo messages of [conversationMessages].
     */
    suspend fun buildMediaPair(
        sourceConversationId: String,
        message: Message,
        conversationMessages: Array<Message>,
    ): Pair<MediaModel, List<MediaWrapper>> {
        // The user id is fetched once and shared by the message's own model and every photo model
        // below.
        val userId = userInfoInteractor.getUserId()
        val model = createPlaceholderMedia(sourceConversationId, userId, message)
        // Only photo messages are listed, oldest first. Each must carry metadata with a photoId, or the `!!`
        // throws and no pair is returned. No photos gives an empty list.
        val mediaList = conversationMessages
            .filter { it.type == SystemMessageType.Photo }
            .sortedWith(SortComparator(9))
            .map { MediaWrapper(createPlaceholderMedia(it.metadata?.photoId!!, userId, it), it.marker) }
        return Pair(model, ArrayList(mediaList))
    }

    /**
     * Send the given messages to the conversation, in the view model scope.
     */
    fun sendMessages(
        conversationId: String,
        messages: List<Message>,
    ) {
        // This returns at once. The send runs in viewModelScope, so clearing the view model
        // cancels it.
        viewModelScope.launch {
            messageInteractor.sendMessages(messages, EventType.ComposeMessage, CacheScope.ALL)
        }
    }

    /**
     * Syncs the conversation's messages with the server, in the view model scope; the message list
     * asks for this whenever the rows it shows change.
     */
    fun getMessages(conversationId: String) {
        viewModelScope.launch {
            messageInteractor.syncMessagesForConversation(conversationId, null, false)
        }
    }
}
