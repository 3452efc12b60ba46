package app.conversation3

import app.flow.DataStoreFlow

/**
 * Passes the emitted value straight to submitList.
 */
suspend fun ConversationPreviewFragment.refreshSuspendAction(it: DataStoreFlow) {
    submitList(it)
}
