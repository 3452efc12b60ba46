package nz.co.dravonia.app.infrastructure.utils

import androidx.paging.PagingSource
import androidx.paging.PagingState

// Loads the whole list in a single page; the refresh key is always 1.
class ListFetcher(
    private val block: suspend () -> List<Any>
) : PagingSource<Int, Any>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {
        // The block runs on every load, and any exception it throws reaches the caller unchanged.
        val items: List<Any> = block()
        return LoadResult.Page(items, null, null)
    }

    override fun getRefreshKey(state: PagingState<Int, Any>): Int? = 1
}
