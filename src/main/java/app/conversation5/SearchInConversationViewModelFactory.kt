package app.conversation5

import app.auth2.ConversationInteractor
import app.repository2.MessageRepositoryImpl
import javax.inject.Provider
import nz.co.dravonia.app.infrastructure.utils.Marker

/**
 * Builds the search screen's view model for one conversation (the graph's binding of
 * SearchInConversationViewModel.Factory, which the search screen gets injected): its message
 * search runs over the graph's message store.
 */
class SearchInConversationViewModelFactory(
    private val messageStore: Provider<MessageRepositoryImpl>,
    private val conversationInteractor: Provider<ConversationInteractor>,
    private val imageUrlResolver: Provider<Marker>,
) : SearchInConversationViewModel.Factory {
    override fun create(conversationId: String): SearchInConversationViewModel =
        SearchInConversationViewModel(
            conversationId,
            ConversationMessageSearch(messageStore.get()),
            conversationInteractor.get(),
            imageUrlResolver.get(),
        )
}
