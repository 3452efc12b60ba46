/*
 * Reacts to a pinned-conversation update by logging its conversation id under the
 * conversationPinnedSignal tag, then fetching that conversation through the handler and returning
 * whatever fetchConversation returns.
 */
package app.repository2

import kotlinx.coroutines.CoroutineScope
import nz.co.dravonia.app.clean.data.model.response.ConversationPinnedUpdateResponse
import timber.log.Timber

class ConversationPinnedSignalHandler(val response: ConversationPinnedUpdateResponse, val conversationHandler: ConversationRepository) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val logger = Timber
        logger.tag("conversationPinnedSignal")
        logger.d(this.response.conversationId)
        val conversationId = this.response.conversationId
        return this.conversationHandler.fetchConversation(conversationId)
    }
}
