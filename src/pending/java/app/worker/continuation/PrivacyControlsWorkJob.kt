package app.worker.continuation

import nz.co.dravonia.app.infrastructure.models.PrivacyControls
import nz.co.dravonia.app.infrastructure.utils.executeSuspend
import nz.co.dravonia.app.ui.service.worker.PrivacyControlsWorker

private suspend fun PrivacyControlsWorker.privacyControlsWorkJob(
    privacyControls: PrivacyControls,
) {
    // The apply step runs inside executeSuspend, not as a direct call.
    executeSuspend {
        privacyControlsApplyJob(privacyControls)
    }
}
