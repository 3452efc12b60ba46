/*
 * Adds a worker step that syncs user badges through the worker's badge repository.
 */
package app.worker.continuation

import app.repository2.syncUserBadges
import nz.co.dravonia.app.ui.service.worker.PostLocalAuthenticationSuccessWorker

suspend fun PostLocalAuthenticationSuccessWorker.postLocalAuthenticationSuccessSyncJob() {
    userBadgesRepository.syncUserBadges()
}
