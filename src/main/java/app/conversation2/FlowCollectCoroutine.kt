package app.conversation2

import sync.ConversationHideSyncLambda
import sync.ConversationSyncManager
import kotlinx.coroutines.sync.withLock

class FlowCollectCoroutine(
  val viewModel: ConversationManager,
) {
  suspend fun run() {
    // Throws ClassCastException if the repository is another type.
    val syncManager = viewModel.repository as ConversationSyncManager
    // Runs the sync step while holding the manager's lock
    syncManager.syncLock.withLock { ConversationHideSyncLambda(syncManager)() }
  }
}
