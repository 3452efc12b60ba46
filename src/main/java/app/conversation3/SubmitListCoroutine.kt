/*
 * Hands a page of message UI models to the fragment's conversation adapter and logs each
 * submission.
 */
package app.conversation3

import androidx.paging.PagingData
import app.ui.conversation2.MessageUiModel
import timber.log.Timber

suspend fun SubmitListCoroutine(fragment: ConversationFragment, dataStore: PagingData<MessageUiModel>) {
    Timber.d("submitList")
    fragment.conversationAdapter.submitData(dataStore)
}
