/*
 * Loads the new-chat search screen. It first publishes a loading state and builds the colleague
 * items. It then starts three jobs at once in the given scope and awaits them one after another.
 * Their results become workspace, team and hidden item lists. If all four lists are empty, the
 * state becomes empty. Otherwise a result view state is published with a verification flag.
 */
package app.contacts4

import app.call.ui.TeamItem
import app.consent.state.ViewStateEmpty
import app.consent.state.ViewStateLoading
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import nz.co.dravonia.app.infrastructure.models.response.VerificationStatus

class LoadContactsJob(val viewModel: CreateChatViewModel, val teamId: String) {
    suspend fun invokeSuspend(scope: CoroutineScope) {
        viewModel.state.value = ViewStateLoading.instance
        // This search runs before the async jobs start, so it completes before any of the other
        // three fetches begins.
        val colleagues = viewModel.contactRepository.searchContacts(teamId).map {
            viewModel.buildContactItem(it, false, null)
        }
        val fetchWorkspaces = scope.async { FetchWorkspacesJob(viewModel, teamId).invokeSuspend(scope) }
        val fetchTeams = scope.async { FetchTeamContactsJob(viewModel, teamId).invokeSuspend(scope) }
        val fetchSettings = scope.async { FetchTeamsJob(viewModel, teamId).invokeSuspend(scope) }
        val workspaces = fetchWorkspaces.await()
        // Null names become empty strings, so every TeamItem gets non-null labels.
        val workspaceItems = workspaces.map { TeamItem(it.id, it.name ?: "", it.workspace?.name ?: "", teamId) }
        val teams = fetchTeams.await()
        val teamItems = teams.map { viewModel.buildContactItem(it, true, teamId) }
        val settings = fetchSettings.await()
        // The map's keys are kept, and each pair's second element becomes an item. Only an empty
        // map, not empty lists, counts as empty below.
        val hidden = settings.mapValues { entry ->
            entry.value.map { viewModel.buildContactItem(it.second, false, null) }
        }
        if (workspaceItems.isEmpty() && colleagues.isEmpty() && teamItems.isEmpty() && hidden.isEmpty()) {
            viewModel.state.value = ViewStateEmpty.instance
            return
        }
        // Verification is only requested when the flag is on and the user is not verified yet.
        val needsVerification = if (viewModel.chatCreator.first() == true) {
            viewModel.userRepository.getCurrentLoginUser()?.identityVerificationStatus != VerificationStatus.VERIFIED
        } else {
            false
        }
        viewModel.state.value = NewOneOnOneAndTeamChatSearchResultViewState(teamId, workspaceItems, colleagues, teamItems, hidden, needsVerification)
    }
}
