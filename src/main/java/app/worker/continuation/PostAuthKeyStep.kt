/*
 * Syncs workspaces through the worker's workspace repository cast to WorkspaceRepository; any
 * other type makes the cast throw.
 */
package app.worker.continuation

import app.repository2.WorkspaceRepository
import nz.co.dravonia.app.ui.service.worker.PostLocalAuthenticationSuccessWorker

suspend fun PostLocalAuthenticationSuccessWorker.runPostAuthKeyStep() {
    (workspaceRepo as WorkspaceRepository).syncWorkspaces()
}
