package app.connection

import nz.co.dravonia.app.infrastructure.models.Token

/**
 * The token endpoints of the identity server (implemented by app.conversation.AuthTokenSource).
 * Every call returns a Result instead of throwing.
 */
interface AuthRemoteDataSource {
    suspend fun requestToken(username: String, password: String, grantType: String): Result<Token>

    suspend fun refreshToken(refreshToken: String, clientId: String, grantType: String): Result<Token>
}
