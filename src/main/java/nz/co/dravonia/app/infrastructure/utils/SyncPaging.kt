package nz.co.dravonia.app.infrastructure.utils

import java.util.Date
import kotlin.coroutines.cancellation.CancellationException
import timber.log.Timber
import nz.co.dravonia.app.infrastructure.models.request.PagedResponse

/** The form the API's Since parameters take: ISO 8601 in UTC ([toIsoString]). */
fun Date.formatDate(): String = toIsoString()

/**
 * Fetches the pages of a paged sync from [startPage] on, [pageSize] items a page, hands each
 * page's items to [save] in order, and stops after the page whose response has no next page.
 * Returns the server's processing time of the first page (null when it gave none): stored as the
 * sync time, the next sync asks only for what changed after it, including changes made while the
 * pages were being read. A page that can't be fetched (no connection, an error answer) ends the
 * sync with null, so its callers hold the sync time they had and the next sync reads again from
 * there (what was saved stays saved).
 */
suspend fun <T> syncPaged(
    startPage: Int,
    pageSize: Int,
    fetch: suspend (page: Int, pageSize: Int) -> PagedResponse<out List<T>>,
    save: suspend (items: List<T>) -> Unit,
): Date? {
    var page = startPage
    var syncTime: Date? = null
    do {
        val response = try {
            fetch(page, pageSize)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.w(e, "Sync stopped at page %d", page)
            return null
        }
        if (page == startPage) syncTime = response.pageProcessedOn
        save(response.data)
        page++
    } while (response.hasNext)
    return syncTime
}
