/*
 * Hands a paging snapshot of message UI models to the preview fragment's submitList.
 */
package app.conversation3

import androidx.paging.PagingData
import app.ui.conversation2.MessageUiModel

suspend fun ConversationPreviewFragment.refreshSuspendAction(it: PagingData<MessageUiModel>) {
    submitList(it)
}
