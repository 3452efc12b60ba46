/*
 * Reads the current token from the auth repository's implementation and asks it to refresh,
 * passing that token wrapped in a LockScreenState; both holders are cast to concrete types first.
 */
package app.security

import app.repository2.AuthRepository
import app.repository2.AuthRepositoryImpl
import app.repository2.LockScreenState
import kotlinx.coroutines.CoroutineScope

class RefreshTokenCoroutine(
    private val owner: SecurityHub
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val repo = owner.authServiceHolder as AuthRepository
        val impl = repo.api as AuthRepositoryImpl
        val token = impl.getToken()
        impl.refreshToken(LockScreenState(token))
    }
}
