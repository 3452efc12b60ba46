/*
 * Clears sensitive data through the storage purger, then opens the authentication screen in
 * sign-in mode, but only when isCoreRunning reports true, leaving the five optional arguments
 * null.
 */
package app.security

import app.welcome.AuthMode
import kotlinx.coroutines.CoroutineScope
import nz.co.dravonia.app.infrastructure.utils.isCoreRunning

class SignInCoroutine(
    private val owner: SecurityHub
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        owner.localStoragePurger.clearData(SensitiveData(owner.deviceSpecsDao.fetchPendingMessages()))
        if (owner.appContext.isCoreRunning()) {
            owner.screenNavigator.openAuthentication(
                owner.appContext,
                null, null, null, null, null,
                AuthMode.SIGN_IN
            )
        }
    }
}
