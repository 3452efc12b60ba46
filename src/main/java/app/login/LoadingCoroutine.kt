/*
 * Tells the presenter the PIN screen is shown; launched from onViewCreated.
 */
package app.login

import kotlinx.coroutines.CoroutineScope

internal fun LoadingCoroutine(pinFragment: PinFragment): suspend CoroutineScope.() -> Unit = {
    pinFragment.presenter.onPinScreenShown()
}
