/*
 * Handles a failed PIN login by clearing the PIN and its input, restarting the auth flow, then
 * showing one message chosen by error type. HTTP errors lead to a lockout error, a generic rights
 * message, a matching-error display or the raw message. A certificate failure shows a version
 * dialog and is reported to crash reporting. Any other error shows a connectivity or device
 * message.
 */
package app.login

import nz.co.dravonia.app.R
import nz.co.dravonia.app.infrastructure.utils.ErrorResult
import nz.co.dravonia.app.infrastructure.utils.HttpError
import nz.co.dravonia.app.infrastructure.utils.SslPeerUnverifiedError
import javax.net.ssl.SSLPeerUnverifiedException
import auth.AuthEvent

internal suspend fun PinLoginPresenter.LoginErrorHandler(result: ErrorResult) {
    pin = ""
    view.hideLoading()
    view.clearPinInput()
    dispatchAuthActions(AuthEvent.RESET_AFTER_FAILURE, AuthEvent.RESET_UI, AuthEvent.START_AUTH)

    when {
        result is HttpError -> {
            val code = result.code
            val message = result.message
            when {
                // The lockout check runs first, so code 401902 shows the lockout error even when a
                // message is present.
                code != null && code == 401902 -> {
                    view.showLockoutError()
                }
                message.isEmpty() -> {
                    view.showErrorRes(R.string.rights_error_login)
                }
                message == lazyLoginView.value -> {
                    view.showMatchingError(message)
                }
                else -> {
                    view.showErrorMessage(message)
                }
            }
        }
        result is SslPeerUnverifiedError -> {
            val deprecatedVersion = view.getContext()!!.getString(R.string.supported_version, "3.1.6")
            view.showMessageDialog(deprecatedVersion)
            crashReport.recordException(SSLPeerUnverifiedException("Insecure connection"))
        }
        else -> {
            // Uses the connectivity-issue string while the network reports connected, and the
            // device-issue string otherwise.
            val id = if (networkStatusRepository.isConnected)
                    R.string.normal_service_connectivity_issue
                else
                    R.string.normal_service_device_issue
            val connectionError = view.getContext()!!.getString(id)
            view.showMessageDialog(connectionError)
        }
    }
}
