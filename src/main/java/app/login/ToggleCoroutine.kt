/*
 * Asks the presenter to show the fingerprint prompt, launched on each resume.
 */
package app.login

import kotlinx.coroutines.CoroutineScope

internal fun ToggleCoroutine(pinFragment: PinFragment): suspend CoroutineScope.() -> Unit = {
    pinFragment.presenter.showFingerprintPrompt()
}
