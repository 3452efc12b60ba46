/*
 * Loads the contacts of one workspace and pushes two updates into the view model at the same
 * revision. The first is a department grouping of the current contacts. The second, a grouping of
 * synced and refreshed contacts, is skipped when the workspace is already in selectedContacts.
 * Because the id is added there after syncing, later runs stop after the first update.
 */
package app.ixrera

import app.auth.session.ContactRepositoryImpl
import app.flow.CallbackAdapter
import app.ui.CategoryUpdate
import app.util2.AppLogger

class WorkspaceSyncContinuation(
    private val viewModel: IxreRaViewModel,
    private val workspaceId: String,
    private val revision: Int,
    private val workspace: ParticipantCategoryItem,
) {
    suspend fun run() {
        val repo = viewModel.ixreRaInteractor as ContactRepositoryImpl
        // User contacts are fetched only in invite mode; otherwise the update gets an empty list.
        val userContacts = if (viewModel.inviteMode) repo.getUserContacts(workspaceId) else emptyList()
        val contacts = repo.contactApi.getContactsByWorkspace(workspaceId)
        val tagged = viewModel.groupByDepartment(workspaceId, contacts)
        viewModel.updateItemAt(revision, CategoryUpdate(userContacts, tagged, viewModel, workspaceId, 5))
        // Stops here when this workspace was synced in an earlier run.
        if (viewModel.selectedContacts.contains(workspaceId)) return
        AppLogger.log("sync workspace ${workspace.title}")
        val synced = repo.syncContacts(workspaceId)
        val refreshed = repo.refreshContact(workspaceId)
        val displayRows = viewModel.groupByDepartment(workspaceId, refreshed)
        viewModel.selectedContacts.add(workspaceId)
        viewModel.updateItemAt(
            revision,
            CallbackAdapter(14, synced, displayRows)
        )
    }
}
