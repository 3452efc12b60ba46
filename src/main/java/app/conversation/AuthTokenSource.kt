/*
 * Fulfils AuthRemoteDataSource by passing each token request, with the held AuthApi, to
 * AuthRequests. Any exception thrown by a request is caught and returned as Result.failure, so
 * neither method throws to its caller.
 */
package app.conversation

import app.connection.AuthRemoteDataSource
import app.network.AuthApi
import app.network.AuthRequests
import nz.co.dravonia.app.infrastructure.models.Token

class AuthTokenSource(
    private val authAdapter: AuthApi
) : AuthRemoteDataSource {

    override suspend fun requestToken(
        username: String,
        password: String,
        grantType: String
    ): Result<Token> = runCatching {
        AuthRequests.requestPasswordToken(
            authAdapter = authAdapter,
            username = username,
            password = password,
            grantType = grantType
        )
    }

    /**
     * Gets a new token from a refresh token and client id, where requestToken instead uses a
     * username and password.
     */
    override suspend fun refreshToken(
        refreshToken: String,
        clientId: String,
        grantType: String
    ): Result<Token> = runCatching {
        AuthRequests.refreshAccessToken(
            authAdapter = authAdapter,
            refreshToken = refreshToken,
            clientId = clientId,
            grantType = grantType
        )
    }
}
