package sync

import app.repository2.hideConversation
import kotlinx.coroutines.sync.withLock

class AddSubscriptionTask
(
        private val owner: ConversationSyncManager,
        private val userId: String
) {
    suspend operator fun invoke() {
        // The id is recorded before hiding, so repeat calls with the same id do nothing. The sync
        // lock keeps the id from being added while a sync step reads or clears the list.
        owner.syncLock.withLock {
            if (!owner.pendingIds.contains(userId)) {
                owner.pendingIds.add(userId)
                owner.conversationRepo.hideConversation(userId)
            }
        }
    }
}
