/*
 * Searches the workspace directory and publishes a loading, empty or result state.
 */
package app.workspace.profile

import app.consent.state.ViewStateEmpty
import app.consent.state.ViewStateLoading

suspend fun WorkspaceProfileViewModel.searchContactsAction(query: String) {
    val length = query.length

    // One- and two-character queries return without touching state, while an empty query falls
    // through to rebuild the full workspace list.
    if (length == 1 || length == 2) {
        return
    }

    setState(ViewStateLoading.instance)
    if (query.isEmpty()) {
        buildWorkspaceViewState(null, false)
        return
    }

    val (contacts, teams, partners) = directoryInteractor.search(
        query = query,
        companyId = companyID,
    )

    if (
        contacts.isEmpty() &&
        teams.isEmpty() &&
        partners.isEmpty()
    ) {
        setState(ViewStateEmpty.instance)
    } else {
        setState(ContactListState(contacts, teams, partners))
    }

}
