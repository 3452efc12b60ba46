/*
 * Verifies a PIN through safeApiCall and sends the outcome to the presenter. On Success the
 * presenter's success handler runs in the coroutine's current context; on ErrorResult the failure
 * is logged and handled on the main dispatcher. Any other Result type is ignored.
 */
package app.login

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.AppLogger
import nz.co.dravonia.app.infrastructure.utils.ErrorResult
import nz.co.dravonia.app.infrastructure.utils.Result
import nz.co.dravonia.app.infrastructure.utils.Success
import nz.co.dravonia.app.infrastructure.utils.safeApiCall

internal fun PinResultCoroutine(pin: String, presenter: PinLoginPresenter): suspend CoroutineScope.() -> Unit = {
    val result: Result = safeApiCall { presenter.verifyPin(pin) }
    if (result is Success) {
        presenter.onLoginSuccess()
    } else if (result is ErrorResult) {
        AppLogger.log("onPinLoginFailed")
        // Only the failure path switches to Dispatchers.Main; onLoginSuccess runs on whichever
        // dispatcher launched this block.
        withContext(Dispatchers.Main) {
            presenter.onPinLoginFailed(result)
        }
    }
}
