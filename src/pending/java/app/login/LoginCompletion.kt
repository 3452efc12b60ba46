/*
 * Finishes a successful PIN login: marks local authentication done, queues the PIN and user id for
 * saving, then refreshes the fingerprint option, hides loading and dispatches cancel and reset
 * events.
 */
package app.login

import nz.co.dravonia.app.infrastructure.models.UserInfo
import app.conversation6.ConversationRepository
import app.conversation6.SaveStringPairCoroutine
import auth.AuthEvent
import app.auth.LoginFeature

internal suspend fun PinLoginPresenter.LoginCompletion(user: UserInfo?) {
    localAuthenticationManager.handleAuthentication(true)
    if (!authInProgress && pin.length >= 4) {
        val pinResult = pin
        // A null user still saves the PIN, paired with an empty id.
        val userCode = user?.userId ?: ""
        val repository = deviceSpecsRepo as ConversationRepository
        repository.executor.execute(SaveStringPairCoroutine(repository, pinResult, userCode, null))
    }

    view.setFingerprintEnabled(featureSupportHelper.isSupported(LoginFeature.FINGERPRINT_LOGIN))
    view.hideLoading()
    dispatchAuthActions(AuthEvent.CANCEL_AUTH, AuthEvent.RESET_AFTER_SUCESS)
}
