package app.worker.continuation

import app.repository2.PrivacyControlsRepository
import nz.co.dravonia.app.infrastructure.models.PrivacyControls
import nz.co.dravonia.app.ui.service.worker.PrivacyControlsWorker

/**
 * Sends the given controls to the server; a failure reaches the worker, which does not queue
 * itself again.
 */
suspend fun PrivacyControlsWorker.privacyControlsApplyJob(privacyControls: PrivacyControls) {
    (privacyRepository as PrivacyControlsRepository).restAdapter.updatePrivacySettings(listOf(privacyControls))
}
