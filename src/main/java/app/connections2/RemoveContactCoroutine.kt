/*
 * Deletes a connection and drops its row from the shown list. An offline device or a failed delete
 * is reported through emitError.
 */
package app.connections2

import kotlinx.coroutines.flow.update
import nz.co.dravonia.app.infrastructure.interactors.NoInternetException

suspend fun AddConnectionsViewModel.RemoveContactCoroutine(contactId: String) {
    if (!this.networkStatusInteractor.isConnected()) {
        AddConnectionsViewModel.emitError(this, NoInternetException())
        return
    }
    val r = this.contactRepository.deleteConnection(contactId)
    if (r.isSuccess) {
        // Rows are matched by connectionId, and the cached contacts list itself is left unchanged.
        val remaining = this.contacts.filter { it.connectionId != contactId }
        mutableState.update {
            AddConnectionViewState(
                false,
                remaining,
                null,
            )
        }
    }
    r.exceptionOrNull()?.let { AddConnectionsViewModel.emitError(this, it) }
}
