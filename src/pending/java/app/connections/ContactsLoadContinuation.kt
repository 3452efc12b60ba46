/*
 * Loads the contacts for a search request and passes them to a paging callback. The fetch is
 * wrapped in safeApiCall. A Right result is cast to a contact list, and a Left result becomes an
 * empty list, so the callback is called even when the fetch fails.
 */
package app.connections

import app.paging.ConnectionsLoadCallback
import app.either.Left
import app.either.Right
import kotlinx.coroutines.CoroutineScope
import nz.co.dravonia.app.infrastructure.models.Contact
import nz.co.dravonia.app.infrastructure.utils.safeApiCall

class ContactsLoadContinuation constructor(
    private val callback: ConnectionsLoadCallback,
    private val state: ContactSearchRequest,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val contacts = when (val result = safeApiCall(ContactsFetchContinuation(state))) {
            is Right -> {
                result.value as List<Contact>
            }

            is Left -> {
                emptyList()
            }
        }
        callback.onLoaded(0, 0, contacts)
    }
}
