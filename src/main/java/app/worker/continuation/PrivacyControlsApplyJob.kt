package app.worker.continuation

import nz.co.dravonia.app.infrastructure.models.PrivacyControls
import nz.co.dravonia.app.ui.service.worker.PrivacyControlsWorker

/**
 * Always passes true as the flag, along with the given controls.
 */
suspend fun PrivacyControlsWorker.privacyControlsApplyJob(privacyControls: PrivacyControls) {
    privacyRepository.updatePrivacyControls(true, privacyControls)
}
