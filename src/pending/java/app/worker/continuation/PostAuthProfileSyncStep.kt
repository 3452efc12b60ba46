package app.worker.continuation

import nz.co.dravonia.app.ui.service.worker.PostLocalAuthenticationSuccessWorker
import functions.ContactsViewModel

/**
 * Refreshes the stored profile once local authentication has succeeded.
 */
suspend fun PostLocalAuthenticationSuccessWorker.runPostAuthProfileSyncStep() {
    ContactsViewModel.updateProfile(userInfoRepo)
}
