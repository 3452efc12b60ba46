package app.storage

import app.repository2.WorkspaceRepository
import kotlinx.coroutines.flow.Flow
import nz.co.dravonia.app.infrastructure.models.Workspace

/**
 * The signed-in user's workspaces for the screens that show or filter by them.
 */
interface WorkspaceInteractor {
    /** The workspace repository the interactor reads from. */
    val repository: WorkspaceRepository

    /** The user's active workspace, or null while they have none; follows changes of the user. */
    fun observeWorkspace(): Flow<Workspace?>

    /** Same as [observeWorkspace]. */
    fun getWorkspaceFlow(): Flow<Workspace?>

    /** All workspaces of the user, fetched from the server; empty when the fetch fails. */
    suspend fun fetchAllWorkspaces(): List<Workspace>
}
