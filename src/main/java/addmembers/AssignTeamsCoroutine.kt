/*
 * Adds the selected contacts to the view model's team through its team repository, then clears the
 * selection and runs the completion callback.
 */
package addmembers

import kotlinx.coroutines.CoroutineScope

internal class AssignTeamsCoroutine(
    private val viewModel: AddMembersViewModel,
    private val selectedIds: Set<String>,
    private val onDone: () -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val teamRepo = viewModel.teamRepository
        val teamId = viewModel.teamId
        teamRepo.addMembersToTeam(teamId, selectedIds)
        // The selection is cleared only after the add call returns, so an exception from it leaves
        // the selection as it was.
        viewModel.selectedContacts.value = emptySet<String>()
        onDone()
    }
}
