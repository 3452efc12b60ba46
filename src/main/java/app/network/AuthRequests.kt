package app.network

import nz.co.dravonia.app.infrastructure.models.Token
import retrofit2.HttpException

/**
 * The password and refresh token requests of the identity server as AuthTokenSource makes them:
 * the caller's grant type (and, for the refresh, client id) with the fixed client fields that
 * CeloAuthRequests fills for the PIN and refresh calls.
 */
object AuthRequests {
    private const val CLIENT_ID = "CLIENT_ID_PLACEHOLDER"
    private const val CLIENT_SECRET = "CLIENT_SECRET_PLACEHOLDER"
    private const val SCOPE = "offline_access celo_api openid celo_integration_api"

    /**
     * Signs in with [username] and [password]; the token of a successful response, an
     * HttpException for any other.
     */
    suspend fun requestPasswordToken(
        authAdapter: AuthApi,
        username: String,
        password: String,
        grantType: String,
    ): Token {
        val response = authAdapter.requestPasswordToken(username, password, grantType, CLIENT_ID, CLIENT_SECRET, SCOPE, null)
        return response.body() ?: throw HttpException(response)
    }

    /**
     * A new access token for [refreshToken]. The device fields are the ones CeloAuthRequests
     * sends with its refresh call (no region header and no device id here).
     */
    suspend fun refreshAccessToken(
        authAdapter: AuthApi,
        refreshToken: String,
        clientId: String,
        grantType: String,
    ): Token {
        val deviceModel = runCatching { android.os.Build.MANUFACTURER + " " + android.os.Build.MODEL }.getOrDefault("")
        return authAdapter.refreshToken(
            null, refreshToken, grantType, clientId, CLIENT_SECRET, SCOPE,
            deviceModel, "Android-3.1.6", "" + android.os.Build.VERSION.SDK_INT, null,
        )
    }
}
