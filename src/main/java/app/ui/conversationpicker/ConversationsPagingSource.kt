package app.ui.conversationpicker

import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.room.InvalidationTracker
import app.conversation.ConversationChangeRepository
import app.database.ConversationDao2
import app.repository2.ConversationRepositoryImpl
import app.ui.main.conversations
import kotlinx.coroutines.flow.first
import nz.co.dravonia.app.infrastructure.models.Conversation

/**
 * The picker's conversations, a page at a time: the stored conversations of the list (the same
 * ones the main screen's list shows, see [ConversationRepositoryImpl.conversations]), keyed by
 * their offset. The graph gives the view model its conversation repository as a
 * ConversationRepositoryImpl. As Room's paging sources do, the source is invalidated when the
 * conversation table changes, so the pager loads the list again.
 */
fun ConversationPickerViewModel.conversationsPagingSource(): PagingSource<Int, Conversation> =
    ConversationsPagingSource(conversationRepo as ConversationRepositoryImpl)

class ConversationsPagingSource(
    private val repository: ConversationRepositoryImpl,
) : PagingSource<Int, Conversation>() {

    private val tracker = ((repository.conversationLocalDatasource as ConversationChangeRepository).conversationDao as ConversationDao2)
        .database.invalidationTracker

    private val observer = object : InvalidationTracker.Observer(arrayOf("ConversationEntity")) {
        override fun onInvalidated(tables: Set<String>) {
            invalidate()
        }
    }

    init {
        tracker.addObserver(observer)
        registerInvalidatedCallback { tracker.removeObserver(observer) }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Conversation> {
        val offset = if (params is LoadParams.Prepend) maxOf(0, params.key - params.loadSize) else params.key ?: 0
        val all = repository.conversations.first()
        val page = all.drop(offset).take(if (params is LoadParams.Prepend) params.key - offset else params.loadSize)
        val next = offset + page.size
        return LoadResult.Page(
            data = page,
            prevKey = if (offset == 0) null else offset,
            nextKey = if (next >= all.size) null else next,
        )
    }

    /** A refresh starts again from the page around the last anchor, or from the start. */
    override fun getRefreshKey(state: PagingState<Int, Conversation>): Int? =
        state.anchorPosition?.let { maxOf(0, it - state.config.pageSize / 2) }
}
