package app.di

import app.invite.ContactsViewModel
import app.invite.NavigationDestination
import app.network.CeloApiService
import app.storage.NetworkStatusInteractor
import nz.co.dravonia.app.infrastructure.utils.FlagHolder

/**
 * Builds the invite-colleagues view model for the destination the screen was opened for.
 */
class ContactsViewModelFactory(
    private val restAdapter: CeloApiService,
    private val networkStatus: NetworkStatusInteractor,
    private val analytics: FlagHolder,
) {
    fun create(parent: NavigationDestination): ContactsViewModel =
        ContactsViewModel(parent, restAdapter, networkStatus, analytics)
}
