/*
 * Seeds the local conversation store from a fetched list only when the repository has none yet. It
 * converts each non-empty chat for the current user, then refreshes unread counts.
 */
package app.repository2

import app.conversation.ConversationChangeRepository
import app.data.ConversationEntity
import app.logging.AppLogger
import nz.co.dravonia.app.infrastructure.models.Conversation
import nz.co.dravonia.app.infrastructure.models.domain.toConversationEntity

class ConversationSaveLambda(
    private val repository: ConversationRepositoryImpl,
    private val conversations: List<Conversation>
) {

    suspend operator fun invoke() {
        val repository = repository
        if (repository.hasConversations()) {
            return
        }
        // The current user id must be non-null here, since the cast to String throws otherwise.
        val str = repository.getCurrentUserId(null) as String
        val arrayList = ArrayList<ConversationEntity>()
        for (conversation in conversations.asSequence().filter(ConversationCallbacks.nonEmptyChatFilter)) {
            arrayList.add(conversation.toConversationEntity(str))
        }
        (repository.conversationLocalDatasource as ConversationChangeRepository).updateUnreadCounts(arrayList)
        // Only logs each entity's last message; the list itself is not changed.
        val it: Iterator<ConversationEntity> = arrayList.iterator()
        while (it.hasNext()) {
            AppLogger.logger.info("3 insert conversation: name = " + (it.next() as ConversationEntity).lastMessage)
        }
        repository.updateUnreadCounts()
    }
}
