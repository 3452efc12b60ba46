/*
 * Syncs privacy controls through the worker's privacy repository cast to PrivacyRepository; the
 * cast throws for any other type.
 */
package app.worker.continuation

import app.repository2.PrivacyRepository
import nz.co.dravonia.app.ui.service.worker.PostLocalAuthenticationSuccessWorker

suspend fun PostLocalAuthenticationSuccessWorker.runPostAuthDataSyncStep() {
    (privacyRepo as PrivacyRepository).syncPrivacyControls()
}
