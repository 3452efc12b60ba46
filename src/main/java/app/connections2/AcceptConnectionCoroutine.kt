package app.connections2

import app.util.mapIf
import kotlinx.coroutines.flow.update
import nz.co.dravonia.app.infrastructure.interactors.NoInternetException
import nz.co.dravonia.app.infrastructure.models.Connection

/**
 * When offline, this emits an error and returns before calling the repository or syncing.
 */
suspend fun AddConnectionsViewModel.AcceptConnectionCoroutine(connectionId: String) {
    if (!this.networkStatusInteractor.isConnected()) {
        AddConnectionsViewModel.emitError(this, NoInternetException())
        return
    }
    val r: Result<Connection?> = this.contactRepository.acceptConnection(connectionId)
    if (r.isSuccess) {
        // Every entry whose connectionId matches gets loading cleared and accepted set to true,
        // in the state and in the cached list the later steps rebuild from.
        this.mutableState.update {
            AddConnectionViewState(
                false,
                this.contacts.mapIf(ContactFlagMapper.resetMapper) {
                    it.connectionId == connectionId
                }.also { this.contacts = it },
                null,
            )
        }
    }
    // A failure is reported, but the sync below still runs whatever the accept result.
    r.exceptionOrNull()?.let { AddConnectionsViewModel.emitError(this, it) }
    // Sync the connected contacts afterwards
    this.contactRepository.syncConnectedContacts()
}
