/*
 * Asks the worker's rest adapter to check the user's identity.
 */
package app.worker.continuation

import nz.co.dravonia.app.ui.service.worker.IdentityVerificationWorker

suspend fun IdentityVerificationWorker.runIdentityVerificationStep() {
    restAdapter.checkIdentity()
}
