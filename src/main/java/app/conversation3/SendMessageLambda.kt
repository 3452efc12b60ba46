/*
 * A suspend block that asks the view model's message interactor to sync the current conversation
 * with the given message, passing true as the third argument.
 */
package app.conversation3

import kotlinx.coroutines.CoroutineScope
import nz.co.dravonia.app.infrastructure.models.rpc.Message

class SendMessageLambda(
    private val fragment: ConversationFragment,
    private val message: Message,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val conversationViewModel = fragment.conversationViewModel
        // Read when the block runs, not when it is built.
        val conversationId = conversationViewModel.conversationId
        conversationViewModel.messageInteractor.syncMessagesForConversation(
            conversationId,
            message,
            true
        )
    }
}
