/*
 * Builds a combined search result for one query key, limited to one workspace, and publishes it to
 * the view model's state. It first sets the state to loading, then keeps only the repository's
 * matching contacts that belong to the workspace. Next it starts three lookups at once: teams,
 * invitations and departments. Each result is mapped into display items. If all four collections
 * are empty it publishes an empty state, otherwise one result state holding all of them. It must
 * run as an extension on a CoroutineScope, because the lookups are launched with async on that
 * scope.
 */
package app.contacts4

import app.call.ui.TeamItem
import app.consent.state.ViewStateEmpty
import app.consent.state.ViewStateLoading
import app.auth.session.ContactRepositoryImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class ContactGroupLoader(
    private val key: String,
    private val workspaceId: String,
    private val viewModel: ContactsViewModel2
) {
    suspend fun CoroutineScope.invoke() {
        viewModel.state.value =
            ViewStateLoading
        // A contact whose workspaces is null is dropped, because the `== true` comparison treats
        // null as no match.
        val connections = (viewModel.contactRepository as ContactRepositoryImpl).searchContacts(key).filter { contact ->
            contact.workspaces?.any { it.id == workspaceId } == true
        }.map { viewModel.toParticipantItem(it, false, null) }

        // All three async jobs start before any await, so they run at the same time; the awaits
        // below only fix the order in which results are read.
        val teamsDeferred = async {
            FetchSettingsJob(viewModel, key, null).invoke()
        }
        val invitationsDeferred = async { FetchInvitationCoroutine(key, workspaceId, null, viewModel).invoke() }
        val departmentsDeferred = async { FilterContactsByNameJob(key, workspaceId, null, viewModel).invoke() }

        val teamsRes = teamsDeferred.await()
        // A team with a null name, or with no workspace name, gets an empty string rather than
        // being skipped.
        val teamItems = teamsRes.map { TeamItem(it.id, it.name ?: "", it.workspace?.name ?: "", key) }

        val invitationsRes = invitationsDeferred.await()
        val invites = invitationsRes.map { viewModel.toParticipantItem(it, true, key) }

        val departmentsRes = departmentsDeferred.await()
        // Department keys are kept as they are; only the second element of each pair is turned
        // into an item.
        val depts = departmentsRes.mapValues { (_, contacts) ->
            contacts.map { viewModel.toParticipantItem(it.second, false, null) }
        }

        viewModel.state.value =
            if (teamItems.isEmpty() && connections.isEmpty() && invites.isEmpty() && depts.isEmpty()) {
                ViewStateEmpty
            } else {
                NewOneOnOneAndTeamChatSearchResultViewState(key, teamItems, connections, invites, depts, false)
            }
    }
}
