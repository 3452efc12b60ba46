/*
 * Hands the held PagingData to the fragment's conversation adapter; submitData suspends until that
 * data is superseded.
 */
package app.conversation2

import androidx.paging.PagingData

internal class PagingDataSubmitter(
    private val mFrag: ConversationListFragment,
    private val mPagingData: PagingData<Any>
) {

    suspend fun submit() {
        val adapter = mFrag.conversationAdapter
        adapter.submitData(mPagingData)
    }
}
