/*
 * Takes the first pending id and, if it is non-empty, removes it and un-hides that conversation;
 * an empty first id stays in the list.
 */
package sync

internal class PendingConversationLambda(
    private val manager: ConversationSyncManager
) {
    suspend operator fun invoke() {
        manager.pendingIds.firstOrNull()?.takeIf { it.isNotEmpty() }?.let { cId ->
            manager.pendingIds.remove(cId)
            manager.conversationRepo.unHideConversation(cId)
        }
    }
}
