/*
 * Suspends to return the given team's sorted contacts from the view model's contact repository.
 */
package app.contacts4

import kotlinx.coroutines.CoroutineScope

class FetchWorkspacesJob(val viewModel: CreateChatViewModel, val teamId: String) {
    suspend fun invokeSuspend(scope: CoroutineScope) =
        viewModel.contactRepository.getSortedContacts(teamId)
}
