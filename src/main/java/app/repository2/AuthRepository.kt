/*
 * Obtains, refreshes and revokes tokens through AuthApi, and stores the app version warning that
 * comes back with a login. login sends a password grant and stamps the returned token with the
 * current time before its version warning is checked. refreshToken reuses login and passes the
 * result to the token store. logout deregisters the device and cancels device-registration work.
 * It then revokes the stored refresh token if one is found, clears the session and stops the
 * version checker.
 */
package app.repository2

import android.app.Application
import app.data.AppVersionWarning
import app.data.UpdateAction
import app.device.error.DeviceRegistrationService
import androidx.work.WorkManager
import timber.log.Timber
import app.network.AuthApi
import app.network.CeloAuthRequests
import app.permissions.CallPreferences
import nz.co.dravonia.app.clean.domain.interactor.impl.RegisterOrUpdateDeviceWorker
import nz.co.dravonia.app.infrastructure.models.Token
import nz.co.dravonia.app.infrastructure.utils.safeApiCall
import retrofit2.HttpException

class AuthRepository(
    private val api: AuthApi,
    private val tokenStore: LoginStatusRepository,
    private val versionChecker: CallPreferences,
    private val application: Application,
    private val sessionState: ActivityRouter,
    private val deviceRegistrar: DeviceRegistrationService
): AuthServiceHolder {



    suspend fun login(username: String, password: String, deviceToken: String): Token {
        val response = api.requestPasswordToken(
            username,
            password,
            "password",
            "YOUR_CLIENT_ID",
            "YOUR_CLIENT_SECRET",
            "offline_access celo_api openid celo_integration_api",
            deviceToken,
        )

        if (response.isSuccessful) {
            // A successful response with no body throws NullPointerException here.
            return response.body()!!.apply {
                createTime = System.currentTimeMillis()
                checkVersionWarning(versionWarning)
            }
        } else {
            // Non-2xx responses surface as HttpException carrying the whole response.
            throw HttpException(response)
        }
    }

    /**
     * A null username throws NullPointerException before any request is made.
     */
    override suspend fun refreshToken(username: String?, password: String, deviceToken: String) {
        // The password grant with the fixed client fields, as in login.
        login(username!!, password, deviceToken).apply {
            this.createTime = System.currentTimeMillis()
            tokenStore.refreshToken(this)
        }
    }



    suspend fun logout() {
        deviceRegistrar.deregisterDevice()
        // Cancelling by tag keeps queued registration work from registering the device again after
        // deregistration.
        WorkManager.getInstance(application)
            .cancelAllWorkByTag(RegisterOrUpdateDeviceWorker.name)
        val token = tokenStore.getToken()
        if (token == null) {
            Timber.e("Can't find token when logout")
        } else {
            safeApiCall { api.revokeToken(token.refreshToken, "refresh_token", "YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET") }
        }
        // The session is cleared even when no token was found or the revoke call failed.
        tokenStore.logout(TokenExpiredState.USER_ACTION)
        versionChecker.stop()
    }

    /**
     * FORCE and RECOMMEND are inserted on every call, even for a null warning, and the warning
     * itself is upserted only when present. The casts throw ClassCastException if sessionState is
     * not an AppVersionWarningRepository.
     */
    suspend fun checkVersionWarning(appVersionWarning: AppVersionWarning?) {
        (sessionState as AppVersionWarningRepository).insert(UpdateAction.FORCE)
        (sessionState as AppVersionWarningRepository).insert(UpdateAction.RECOMMEND)
        appVersionWarning?.let {
            sessionState.appVersionWarningDao.upsert(it)
        }
    }
}
