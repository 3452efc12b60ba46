/*
 * Coroutine body that makes sure the captured conversation exists in the repository by delegating
 * to ensureConversationExists; it returns nothing.
 */
package app.repository2

import kotlinx.coroutines.CoroutineScope
import nz.co.dravonia.app.infrastructure.models.Conversation

class ConversationUpdateLambda(val repository: ConversationRepositoryImpl, val conversation: Conversation) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        this.repository.ensureConversationExists(this.conversation)
    }
}
