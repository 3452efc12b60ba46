/*
 * Cancels authentication through the presenter, hides the fingerprint icon, then shows a
 * network-error snackbar for a fixed resource id.
 */
package app.login

import auth.AuthEvent
import kotlinx.coroutines.CoroutineScope

internal fun CancelAuthCoroutine(presenter: PinLoginPresenter): suspend CoroutineScope.() -> Unit = {
    presenter.dispatchAuthActions(AuthEvent.CANCEL_AUTH)
    presenter.view.hideFingerprint()
    presenter.view.showNetworkError(2132018848)
}
