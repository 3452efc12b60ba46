package nz.co.dravonia.app.infrastructure.utils

import java.util.Date
import nz.co.dravonia.app.infrastructure.models.request.UriPagedResponse
import nz.co.dravonia.app.infrastructure.models.response.ConversationResponseModel

/**
 * Reads a paged conversation list from page [offset] on, [pageSize] items a page: each page's
 * conversations go to [takeFn] in order (a page without data as an empty list), and reading stops
 * after the page whose response has no next page. [fetchPage] gives the endpoint's
 * [UriPagedResponse] untyped (the conversation page loaders call two forms of the endpoint).
 *
 * The conversation endpoint tells no processing time, so this returns the time (UTC) taken before
 * the first page was asked for: stored as the sync time, the next sync asks for what changed after
 * it, including changes made while the pages were being read.
 */
suspend fun fetchAndProcessPages(
    fetchPage: suspend (page: Int, pageSize: Int) -> Any?,
    takeFn: suspend (conversations: List<ConversationResponseModel>) -> Unit,
    offset: Int,
    pageSize: Int,
): Date {
    val syncTime = getCurrentUtcDate()
    var page = offset
    do {
        @Suppress("UNCHECKED_CAST")
        val response = fetchPage(page, pageSize) as UriPagedResponse<out List<ConversationResponseModel>?>
        takeFn(response.data.orEmpty())
        page++
    } while (response.hasNext)
    return syncTime
}
