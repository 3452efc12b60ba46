package app.conversation3

import androidx.paging.PagingData

suspend fun SubmitListCoroutine(fragment: ConversationFragment, dataStore: PagingData<Any>) {
    cg.c_2.a.a("submitList")
    // submitData suspends while this PagingData stays current, so this call does not return
    // promptly.
    fragment.conversationAdapter.submitData(dataStore)
}
