/*
 * Combines the loaded contact lists into a ContactsUiState and sets it. Discoverable contacts are
 * the search results minus connection and colleague items. The state is Empty only when every list
 * is empty and the user is verified and discoverable. Otherwise Loaded carries all the lists plus
 * visibility flags derived from userVerified and isDiscoverable.
 */
package app.connections

import app.auth2.DepartmentContacts
import app.auth2.TeamContact2
import app.auth2.WorkspaceContact
import app.logging.AppLogger as Logger
import app.ui.adapters.NetworkContactItem
import nz.co.dravonia.app.infrastructure.models.UserInfo
import nz.co.dravonia.app.infrastructure.models.response.VerificationStatus
import nz.co.dravonia.app.infrastructure.utils.toDiscoverableContacts

internal suspend fun NetworkViewModel.networkContacts(
    cachedUserInfo: UserInfo,
    connectionContacts: List<NetworkContactItem>,
    colleagueContacts: List<WorkspaceContact>,
    departmentContacts: List<DepartmentContacts>,
    teamContacts: List<TeamContact2>,
    searchResults: Iterable<NetworkContactItem>,
) {
    val hasVerifiedWorkspace = cachedUserInfo.hasVerifiedActiveWorkspace

    // Discoverable contacts are only shown when the user is discoverable and has a verified workspace;
    // connections and colleagues are left out of them
    val networkContactsUiState = if (isDiscoverable && hasVerifiedWorkspace) {
        // subtract returns a Set, so duplicate search results collapse into one, and removal
        // relies on NetworkContactItem equality.
        val discoverableContacts = searchResults subtract connectionContacts.toSet()
        // Colleagues are rewrapped as NetworkContactItem so they can be compared against the
        // search results.
        val colleagueItems = colleagueContacts.map { workspaceContact ->
            workspaceContact.contact.run {
                NetworkContactItem(
                    this,
                    isInMyNetwork(workspaceInteractor.fetchAllWorkspaces())
                )
            }
        }
        (discoverableContacts subtract colleagueItems.toSet()).toList().toDiscoverableContacts()
    }
    else {
        emptyList<NetworkContactItem>().toDiscoverableContacts()
    }
    Logger.log("${networkContactsUiState.contacts.size} network contact(s)")

    val allNetworks =
        colleagueContacts + departmentContacts + teamContacts + connectionContacts + networkContactsUiState
    // userVerified holds if identity, any profession or any workspace is verified; null
    // professions or workspaces count as none.
    val isEmptyState = allNetworks.isEmpty()

    // Check if the user's identity, a profession or a workspace has been verified
    val userVerified = cachedUserInfo.identityVerificationStatus == VerificationStatus.VERIFIED ||
            cachedUserInfo.professions?.firstOrNull { it.verificationStatus == VerificationStatus.VERIFIED } != null ||
            cachedUserInfo.workspaces?.firstOrNull { it.isVerified } != null

    Logger.log("hasVerifiedActiveWorkspace = $hasVerifiedWorkspace, userVerified = $userVerified isDiscoverable = $isDiscoverable")

    // Example: a verified, discoverable user with all lists empty gets Empty. The same user with
    // isDiscoverable false gets Loaded with isMyNetworkEmptyState and isColleagueContactVisible
    // both true.
    setState(
        if (isEmptyState && userVerified && isDiscoverable) {
            ContactsUiState.Empty
        } else {
            // Colleagues are hidden only when discoverable contacts exist and the user is both
            // verified and discoverable. The verification prompt shows only for an unverified,
            // non-discoverable user.
            ContactsUiState.Loaded(
                colleagueContacts = colleagueContacts,
                departmentContacts = departmentContacts,
                teamContacts = teamContacts,
                networkCompanyContacts = connectionContacts,
                discoverableContacts = networkContactsUiState,
                isColleagueContactVisible = networkContactsUiState.isEmpty() || !userVerified || !isDiscoverable,
                isDiscoverableVerificationVisible = !userVerified && !isDiscoverable,
                isMyNetworkEmptyState = userVerified && !isDiscoverable
            )
        }
    )
}
