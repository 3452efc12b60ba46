package app.connections

import app.auth2.DepartmentContacts
import app.auth2.TeamContact2
import app.auth2.WorkspaceContact
import app.consent.state.ViewState
import app.ui.adapters.NetworkContactItem
import nz.co.dravonia.app.infrastructure.utils.DiscoverableContacts

/**
 * The network screen's states, as [networkContacts] and [search] set them: loading, nothing to list,
 * or the lists with the flags that choose which prompts show.
 */
sealed class ContactsUiState : ViewState() {
    object Loading : ContactsUiState()

    object Empty : ContactsUiState()

    data class Loaded(
        val colleagueContacts: List<WorkspaceContact>,
        val departmentContacts: List<DepartmentContacts>,
        val teamContacts: List<TeamContact2>,
        val networkCompanyContacts: List<NetworkContactItem>,
        val discoverableContacts: DiscoverableContacts,
        val isColleagueContactVisible: Boolean,
        val isDiscoverableVerificationVisible: Boolean,
        val isMyNetworkEmptyState: Boolean,
    ) : ContactsUiState()
}
