/*
 * Runs one remote media page request as a suspending call: it turns a page value into an offset
 * and hands the coroutine continuation to PagingDefaults.fetchItems, which either returns a result
 * at once or resumes later.
 */
package app.media.upload

import app.contacts.ContactScope
import app.network.PagingDefaults
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class MediaPageContinuation(
    private val repository: MediaUploadRepository,
    private val pageSize: Int?,
    private val pageFilter: ContactScope,
) {
    suspend fun run(): Any? {
        val api = repository.restAdapter
        // Integer division by PAGE_SIZE, so 96 gives offset 2, 47 gives 0, and null also gives 0.
        val offset = pageSize?.let { it / MediaUploadRepository.PAGE_SIZE } ?: 0
        return suspendCoroutineUninterceptedOrReturn { cont -> PagingDefaults.fetchItems(api, offset, MediaUploadRepository.PAGE_SIZE, null, pageFilter, null, cont, 20) }
    }
}
