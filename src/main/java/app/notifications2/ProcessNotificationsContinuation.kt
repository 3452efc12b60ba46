/*
 * Refreshes user info, then syncs privacy controls, workspaces, connected contacts, export options
 * and badges in sequence.
 */
package app.notifications2

import nz.co.dravonia.app.infrastructure.utils.safeApiCall

class ProcessNotificationsContinuation constructor(
    private val localAuthenticationManager: LocalAuthenticationManager
) {
    suspend fun run() {
        localAuthenticationManager.userInfoRepo.refreshUserInfo(false)
        // Only this step runs inside safeApiCall; an exception from any other step propagates and
        // skips the steps after it.
        safeApiCall { ConfirmStepContinuation(localAuthenticationManager).run() }
        localAuthenticationManager.contactRepository.syncWorkspaces()
        localAuthenticationManager.contactRepository.syncConnectedContacts()
        localAuthenticationManager.updateMediaDetailsInteractor.syncExportOptions()
        localAuthenticationManager.userBadgesRepository.syncUserBadges()
    }
}
