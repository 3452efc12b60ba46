package app.worker.continuation

import nz.co.dravonia.app.ui.service.worker.PostLocalAuthenticationSuccessWorker

/**
 * Syncs workspaces; any exception propagates to the calling worker.
 */
suspend fun PostLocalAuthenticationSuccessWorker.runPostAuthKeyStep() {
    workspaceRepo.syncWorkspaces()
}
