/*
 * Suspends to return the contact repository's workspaces-by-company map for the given team id.
 */
package app.contacts4

import kotlinx.coroutines.CoroutineScope

class FetchTeamsJob(val viewModel: CreateChatViewModel, val teamId: String) {
    suspend fun invokeSuspend(scope: CoroutineScope) =
        viewModel.contactRepository.getWorkspacesByCompany(teamId)
}
