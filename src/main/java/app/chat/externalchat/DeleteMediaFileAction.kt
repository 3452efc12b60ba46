package app.chat.externalchat

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The coroutine [ConversationListViewModel] starts once from its constructor, in its view model
 * scope: syncs the conversation list with the server, as the home list's view model does at its
 * start (`app.conversations.initHome`), tagged with this view model's init as the reason.
 * [completion] is the decompiled continuation slot (the caller passes null).
 */
class DeleteMediaFileAction(
    private val viewModel: ConversationListViewModel,
    @Suppress("unused") private val completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.conversationListInteractor.syncConversation(reason = "ConversationListViewModel.init")
    }
}
