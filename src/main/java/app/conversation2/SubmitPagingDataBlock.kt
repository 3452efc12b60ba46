package app.conversation2

import androidx.paging.PagingData
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Hands a new page of the conversation list to the fragment's adapter (the body of the orphaned
 * [PagingDataSubmitter]); [conversationListChangeCoroutine] launches it in the fragment's
 * lifecycle scope. [completion] is the decompiled continuation slot (the caller passes null).
 */
class SubmitPagingDataBlock(
    private val fragment: ConversationListFragment,
    private val pagingData: PagingData<Any>,
    @Suppress("unused") private val completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.conversationAdapter.submitData(pagingData)
    }
}
