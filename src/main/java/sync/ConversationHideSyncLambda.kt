/*
 * Checks each pending conversation id against the remote repository, records a hide change for
 * every id whose fetch fails, and queues the change worker only when at least one failed.
 */
package sync

import app.activityfeed.sync.ConversationChangeType
import nz.co.dravonia.app.ui.service.worker.ConversationAndMessageSyncWorker

internal class ConversationHideSyncLambda(
    private val manager: ConversationSyncManager
) {
    suspend operator fun invoke() {
        val invalidIds = manager.pendingIds.filter { id ->
            manager.conversationRepo.getConversationRemote(id).isFailure
        }
        
        invalidIds.forEach { id ->
            manager.conversationChangeRepo.processParticipantChange(
                id, 
                ConversationChangeType.HIDE_CONVERSATION, 
                emptyList()
            )
        }
        
        if (invalidIds.isNotEmpty()) {
            ConversationAndMessageSyncWorker.enqueueChangeWork(manager.context)
        }
        
        // Clearing comes after the loop, so ids whose fetch succeeded are dropped as well.
        manager.pendingIds.clear()
    }
}
