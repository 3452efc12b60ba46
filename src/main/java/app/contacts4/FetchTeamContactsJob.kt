package app.contacts4

import kotlinx.coroutines.CoroutineScope

class FetchTeamContactsJob(val viewModel: CreateChatViewModel, val teamId: String) {
    /**
     * Returns the colleagues (people in the user's workspaces) matching teamId, the query;
     * LoadContactsJob shows them with their workspace details.
     */
    suspend fun invokeSuspend(scope: CoroutineScope) =
        viewModel.contactRepository.getContacts(teamId)
}
