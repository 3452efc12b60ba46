/*
 * Logs, then passes the conversation flow to the picker adapter's submit.
 */
package app.ui.conversationpicker

import app.flow.DataStoreFlow
import app.logging.AppLogger

suspend fun ConversationPickerFragment.submitList(
    conversations: DataStoreFlow
) {
    AppLogger.log("submitList")
    conversationListPickerAdapter.submit(conversations)
}
