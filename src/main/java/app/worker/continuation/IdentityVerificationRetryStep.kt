/*
 * Runs the identity verification step inside safeApiCall instead of calling it directly.
 */
package app.worker.continuation

import nz.co.dravonia.app.infrastructure.utils.safeApiCall
import nz.co.dravonia.app.ui.service.worker.IdentityVerificationWorker

suspend fun IdentityVerificationWorker.runIdentityVerificationRetryStep() {
    safeApiCall {
        runIdentityVerificationStep()
    }
}
