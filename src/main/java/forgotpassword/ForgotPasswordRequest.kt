package forgotpassword

import app.consent.state.ErrorEvent
import app.consent.state.ViewEventSuccess
import app.repository2.ChangePasswordUseCase
import kotlinx.coroutines.CancellationException
import nz.co.dravonia.app.infrastructure.interactors.NoInternetException
import nz.co.dravonia.app.infrastructure.models.request.ResetPasswordRequest

/**
 * Asks the server to send a password-reset e-mail to [email] (POST api/Account/Password/Reset).
 * The account's password requests live here, beside [ChangePasswordUseCase.changePassword].
 */
suspend fun ChangePasswordUseCase.resetPassword(email: String) {
    api.resetPassword(ResetPasswordRequest(email))
}

/**
 * The forgot-password form's continue action: sends the reset request for the e-mail in the current
 * [ForgotPasswordViewState]. The form shows loading while the request runs; success is sent to the
 * screen as [ViewEventSuccess], a failure (or no connection, checked first) as [ErrorEvent]. Nothing
 * is sent while the form holds no valid e-mail (the button is disabled then).
 *
 * The view model's repository is the account's password repository ([ChangePasswordUseCase], the
 * one [app.repository2.ConnectionCallback] there is).
 */
suspend fun ForgotPasswordViewModel.sendResetRequest() {
    val form = state as? ForgotPasswordViewState ?: return
    if (!form.validEmail) return
    if (!networkStatusInteractor.isConnected()) {
        eventFlow.emit(ErrorEvent(NoInternetException()))
        return
    }
    setState(ForgotPasswordViewState.withLoading(form, true))
    val failure = try {
        (repository as ChangePasswordUseCase).resetPassword(form.email)
        null
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        e
    }
    setState(ForgotPasswordViewState.withLoading(form, false))
    eventFlow.emit(if (failure == null) ViewEventSuccess.instance else ErrorEvent(failure))
}
