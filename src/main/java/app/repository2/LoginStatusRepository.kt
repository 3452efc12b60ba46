package app.repository2

import kotlinx.coroutines.flow.Flow

import nz.co.dravonia.app.infrastructure.models.Token
import nz.co.dravonia.app.infrastructure.models.UserInfo

/**
 * The sign-in state of the app (AuthRepositoryImpl): logged in with a user and token, logged out
 * for a reason, or holding a granted token only.
 */
interface LoginStatusRepository {
    /** The current state; null before the first login or token refresh. */
    fun getSessionState(): AuthEvent?

    /** The current access token, if the state still holds one. */
    fun getToken(): Token?

    fun login(userInfo: UserInfo, currentToken: Token)

    /** Logs out for the given reason; a session timeout or lock screen keeps the stored token. */
    suspend fun logout(state: SessionState)

    /** Stores a refreshed token and moves the state on with it. */
    suspend fun refreshToken(token: Token)

    fun updateUserInfo(userInfo: UserInfo)

    /** The signed-in user's info the state holds (logged in, or logged out with a user); else null. */
    fun getUserInfo(): UserInfo?

    /** The session state as it changes (its current value first); null before the first login. */
    fun observeSessionState(): Flow<AuthEvent?>
}
