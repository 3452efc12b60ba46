package app.network

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import nz.co.dravonia.app.infrastructure.models.Token

/**
 * The identity server's token requests as AuthTokenSource makes them, for the session's token
 * upkeep (TokenRefresher through AuthRepositoryImpl): the PIN grant and the refresh grant, both
 * sent by CeloAuthRequests. The parameter names are the ones AuthTokenSource calls with; the values
 * arrive in the order TokenRefresher hands them on: the data region (the Celo-Region header), then
 * the PIN or refresh token, then the device id.
 */
object AuthRequests {
    /** A token for this device's PIN: [username] is the region, [password] the PIN, [grantType] the device id. */
    suspend fun requestPasswordToken(
        authAdapter: AuthApi,
        username: String,
        password: String,
        grantType: String,
    ): Token = suspendCoroutineUninterceptedOrReturn { continuation ->
        CeloAuthRequests.requestPinToken(authAdapter, username, password, grantType, continuation)
    }

    /** A new token for a refresh token: [refreshToken] is the region, [clientId] the refresh token, [grantType] the device id. */
    suspend fun refreshAccessToken(
        authAdapter: AuthApi,
        refreshToken: String,
        clientId: String,
        grantType: String,
    ): Token = suspendCoroutineUninterceptedOrReturn { continuation ->
        CeloAuthRequests.refreshAccessToken(authAdapter, refreshToken, clientId, grantType, continuation)
    }
}
