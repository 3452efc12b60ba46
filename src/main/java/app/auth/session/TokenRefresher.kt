/*
 * Refreshes the stored session token by registering the stored refresh token with the device id.
 * It falls back to a PIN login when no token is stored, or when registration fails with anything
 * other than an app-version error. Either path saves a returned token through updateToken, which
 * replaces the stored version warnings before storing the token. An app-version error only updates
 * the warnings. The PIN login ends the session with TOKEN_REVOKED when the PIN or device id is
 * missing, or when the server answers with one specific subcode.
 */
package app.auth.session

import app.conversation6.ServiceRefHolder
import app.data.AppVersionWarning
import app.data.UpdateAction
import app.device.error.AuthRepository
import app.logging.AppLogger
import app.repository2.ActivityRouter
import app.repository2.LoginStatusRepository
import app.repository2.TokenRevokedState
import app.storage.CeloRegionInteractor
import app.storage.AuthInteractor
import javax.inject.Inject
import nz.co.dravonia.app.infrastructure.models.Token
import nz.co.dravonia.app.infrastructure.utils.AppVersionError
import nz.co.dravonia.app.infrastructure.utils.HttpError
import nz.co.dravonia.app.infrastructure.utils.SharedValueHolder
import nz.co.dravonia.app.infrastructure.utils.toErrorResult
import preferences.DeviceSettingsProvider

class TokenRefresher @Inject constructor(
    val authRepository: AuthRepository,
    val loginStatusRepository: LoginStatusRepository,
    val deviceSettingsProvider: DeviceSettingsProvider,
    val deviceSpecsRepo: ServiceRefHolder,
    val appVersionWarningRepository: ActivityRouter,
    private val celoRegionInteractor: CeloRegionInteractor,
    ) : AuthInteractor {

    /**
     * Holds the shared in-flight result that fetchDeviceSpecs hands to overlapping callers, so
     * they reuse one refresh.
     */
    private val deviceUtils = SharedValueHolder()

    suspend fun refreshAccessToken(): Result<Token> {
        val currentToken =  loginStatusRepository.getToken()
        // With no stored token there is nothing to register with, so a PIN login is tried. This
        // call still returns failure even if that login stores a new token.
        if (currentToken == null) {
            AppLogger.logger.warn("Can't find token in db")
            requestTokenWithPin()
            return Result.failure(IllegalStateException("Token is null"))
        }

        // A missing access token becomes an empty string, so register and login are still called
        // rather than skipped.
        val accessToken = celoRegionInteractor.getAccessToken().orEmpty()

        val refreshToken = currentToken.refreshToken
        val deviceId = deviceSettingsProvider.getDeviceId()

        val registerResult = authRepository.register(accessToken, refreshToken, deviceId)
        // The success and failure handlers both read the same result, and only one of them runs.
        registerResult.onSuccess {
            updateToken(it)
        }

        registerResult.onFailure {
            val error = it.toErrorResult()
            // An app-version error only resets the stored warnings and skips the PIN fallback.
            if (error is AppVersionError) {
                checkAppVersion(error.updateVersionWarning)
            } else {
                requestTokenWithPin()
            }
        }

        // The register result is returned unchanged, so callers see the original failure even when
        // the PIN fallback stored a fresh token.
        return registerResult
    }

    /**
     * Both FORCE and RECOMMEND warnings are cleared first, so at most the given warning remains; a
     * null argument just clears them.
     */
    private suspend fun checkAppVersion(versionWarning: AppVersionWarning?) {
        appVersionWarningRepository.deleteAppVersionWarning(UpdateAction.FORCE)
        appVersionWarningRepository.deleteAppVersionWarning(UpdateAction.RECOMMEND)

        if (versionWarning != null) {
            appVersionWarningRepository.addAppVersionWarning(versionWarning)
        }
    }

    /**
     * Concurrent callers share one lookup through getOrStart. A refresh already in flight is
     * joined before a new one is started.
     */
    suspend fun fetchDeviceSpecs() : Result<DeviceSpecs> = deviceUtils.getOrStart {
        refreshAccessToken()
    }

    /**
     * Also used as the fallback from refreshAccessToken, and it reports nothing back to that
     * caller.
     */
    override suspend fun requestTokenWithPin() {

        val pin = deviceSpecsRepo.fetchPin()
        val deviceId = deviceSettingsProvider.getDeviceId()

        // The pin is logged as one asterisk per character, so a four-digit pin appears as four
        // asterisks; a null pin logs as null.
        AppLogger.logger.info("requestTokenUsingPin with deviceId: $deviceId pin: ${pin?.map { "*" }}")

        // Missing credentials end the session with TOKEN_REVOKED rather than attempting a login.
        if (pin.isNullOrEmpty() || deviceId.isNullOrEmpty()) {
            AppLogger.logger.error("Can't refresh token by Pin")
            AppLogger.logger.warn("onAccessTokenRevoked()")
            loginStatusRepository.logout(TokenRevokedState.TOKEN_REVOKED)

            return
        }

        val accessToken = celoRegionInteractor.getAccessToken().orEmpty()

        val loginResult = authRepository.login(
            accessToken = accessToken,
            pin = pin,
            deviceId = deviceId
        )

        loginResult.onSuccess { token ->
            updateToken(token)
        }

        loginResult.onFailure {
            val error = it.toErrorResult()
            if (error is AppVersionError) {
                checkAppVersion(error.updateVersionWarning)
                // return@onFailure leaves only the lambda, so the HTTP checks below are skipped.
                return@onFailure
            }
            if (error is HttpError) {
                when (error.subCode) {
                    // Only this subcode logs the user out. Other HTTP errors and non-HTTP errors
                    // are only logged, and the session is left as it was.
                    401902 -> {
                        AppLogger.logger.warn("onAccessTokenRevoked()")
                        loginStatusRepository.logout(TokenRevokedState.TOKEN_REVOKED)
                    }
                    else -> {
                        AppLogger.logger.warn("requestTokenUsingPin ${error.message}")
                    }
                }
            } else {
                AppLogger.logger.warn("requestTokenUsingPin ${error.message()}")
            }
        }
    }

    private suspend fun updateToken(token: Token) {
        AppLogger.logger.info("updateToken")

        // Warnings are replaced before the token is saved, so a token that carries no warning
        // clears any old ones.
        checkAppVersion(token.versionWarning)
        loginStatusRepository.refreshToken(token)
    }

}
