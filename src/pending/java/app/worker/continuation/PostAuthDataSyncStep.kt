package app.worker.continuation

import nz.co.dravonia.app.ui.service.worker.PostLocalAuthenticationSuccessWorker

/**
 * Syncs privacy controls once local authentication has succeeded.
 */
suspend fun PostLocalAuthenticationSuccessWorker.runPostAuthDataSyncStep() {
    privacyRepo.syncPrivacyControls()
}
