package app.security

import functions.StatementBinder
import app.welcome.AuthMode
import kotlinx.coroutines.CoroutineScope
import nz.co.dravonia.app.infrastructure.utils.AppUtils

class SignInCoroutine(
    private val owner: SecurityHub
) : suspend (CoroutineScope) -> Unit {

    /**
     * Only sensitive data is purged, so preferences and company records survive; the sign-in
     * screen opens only while isCoreRunning holds.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        (owner.service as UserDataEraser).purge(SensitiveData(owner.loginStatusRepository.acceptInvitation()))
        if (AppUtils.isCoreRunning(owner.context)) {
            StatementBinder.openAuthScreen(
                owner.journal,
                owner.context,
                AuthMode.SIGN_IN
            )
        }
    }
}
