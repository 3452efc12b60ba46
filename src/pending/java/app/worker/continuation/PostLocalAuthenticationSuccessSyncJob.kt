package app.worker.continuation

import nz.co.dravonia.app.ui.service.worker.PostLocalAuthenticationSuccessWorker

/**
 * Only step here: calls userBadgesRepository.syncUserBadges once.
 */
suspend fun PostLocalAuthenticationSuccessWorker.postLocalAuthenticationSuccessSyncJob() {
    userBadgesRepository.syncUserBadges()
}
