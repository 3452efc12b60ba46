package app.conversation2

import app.flow.DataStoreFlow

internal class PagingDataSubmitter(
    private val mFrag: ConversationListFragment,
    private val mPagingData: DataStoreFlow
) {

    suspend fun submit() {
        val adapter = mFrag.conversationAdapter
        // Hands the stored paging data to the fragment's conversation adapter.
        adapter.submitData(mPagingData)
    }
}
