/*
 * Takes a message paired with a message list, applies both through doLastMessageUpdate, and only
 * then hands a text built from the message text and the list to cg.c_2.a.a.
 */
package app.repository2

import kotlin.Pair
import nz.co.dravonia.app.infrastructure.models.rpc.Message

class MessageUpdateLambda(val repository: ConversationRepositoryImpl) : suspend (Pair<Message, List<Message>>) -> Unit {
    override suspend fun invoke(messagePair: Pair<Message, List<Message>>) {
        val message = messagePair.first
        val list = messagePair.second
        this.repository.doLastMessageUpdate(message, list)
        cg.c_2.a.a("TICKET-8503: Updating messages " + message.messageText + ", " + list)
    }
}
