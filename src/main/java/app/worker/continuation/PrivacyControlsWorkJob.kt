/*
 * Runs the privacy-controls apply step inside safeApiCall and passes it the given controls.
 */
package app.worker.continuation

import nz.co.dravonia.app.infrastructure.models.PrivacyControls
import nz.co.dravonia.app.infrastructure.utils.safeApiCall
import nz.co.dravonia.app.ui.service.worker.PrivacyControlsWorker

private suspend fun PrivacyControlsWorker.privacyControlsWorkJob(
    privacyControls: PrivacyControls,
) {
    safeApiCall {
        privacyControlsApplyJob(privacyControls)
    }
}
