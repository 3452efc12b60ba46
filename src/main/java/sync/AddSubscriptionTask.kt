package sync

import app.repository2.hideConversation

class AddSubscriptionTask
(
        private val owner: ConversationSyncManager,
        private val userId: String
) {
    suspend operator fun invoke() {
        // The id is recorded before hiding, so repeat calls with the same id do nothing.
        if (!owner.pendingIds.contains(userId)) {
            owner.pendingIds.add(userId)
            owner.conversationRepo.hideConversation(userId)
        }
    }
}
