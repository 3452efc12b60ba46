/*
 * Synchronises privacy controls through the authentication manager's privacy repository.
 */
package app.notifications2

class ConfirmStepContinuation constructor(
    private val localAuthenticationManager: LocalAuthenticationManager
) {
    suspend fun run() {
        localAuthenticationManager.privacyRepo.syncPrivacyControls()
    }
}
