/*
 * Syncs workspaces through the workspace repository, which must be WorkspaceRepositoryImpl or the
 * cast throws.
 */
package app.welcome.workspace

import app.repository2.WorkspaceRepositoryImpl

suspend fun syncCoroutine(scope: WorkspaceDetailsViewModel) {
    val client = scope.workspaceRepo
    val binding = (client as WorkspaceRepositoryImpl)
    binding.syncWorkspaces()
}
