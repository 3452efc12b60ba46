/*
 * Suspending callback that starts the presenter's local authentication with the empty PIN state.
 */
package app.login

import kotlinx.coroutines.CoroutineScope
import app.notifications2.EmptyPinState

internal class LocalAuthLambda(private val pinFragment: PinFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        pinFragment.presenter.authenticateLocally(EmptyPinState.INSTANCE)
    }
}
