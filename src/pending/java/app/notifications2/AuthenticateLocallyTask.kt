/*
 * Decides whether the stored user may sign in locally and returns a state for the outcome. It
 * stops early after five recorded login attempts, records the app version code to classify the
 * install, and clears encrypted specs when an upgrade meets a required new access token. It then
 * needs a PIN, user info and token, and finally branches on the authentication type, with each
 * successful path calling onLogin and returning CancelledState.
 */
package app.notifications2

import app.auth.LoginFeature
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.AppLogger
import nz.co.dravonia.app.infrastructure.models.LoggedInUser
import nz.co.dravonia.app.infrastructure.utils.InstallType

class AuthenticateLocallyTask(
    private val manager: LocalAuthenticationManager,
    private val authenticationType: AuthenticationType,
) {

    suspend operator fun invoke(): LocalAuthenticationState {
        // Five or more recorded attempts block every authentication type before anything else is
        // read.
        if (manager.loginPreferences.getInt("LocalAuthenticationManager-key.login-attempts", 0) >= 5) {
            return UnknownPin
        }

        val featureChecker = manager.featureChecker
        val devicePreferences = featureChecker.deviceSettings.devicePrefs.preferences
        // Compares the stored version code with the current one, then stores the current one
        val previousVersion = devicePreferences.getInt("key-app-version", 0)
        // The previous value is read before this write, so only the first run after a version
        // change sees an older code: a stored 35000 gives UPGRADE, and the next launch reads 35616
        // and gives REPLACEMENT.
        devicePreferences.edit().putInt("key-app-version", 35616).apply()
        val installType = when (previousVersion) {
            0 -> InstallType.NEW_INSTALL
            35616 -> InstallType.REPLACEMENT
            else -> InstallType.UPGRADE
        }
        val isAppUpgrade = installType == InstallType.UPGRADE

        val isNewAccessTokenRequired = featureChecker.isRequired(LoginFeature.NEW_ACCESS_TOKEN)

        AppLogger.logger.log("authenticateLocally() isAppUpgrade:$isAppUpgrade isNewAccessTokenRequired:$isNewAccessTokenRequired")
        if (isAppUpgrade && isNewAccessTokenRequired) {
            manager.pinRepository.clearAllEncryptedSpecs()
        }

        val userInfo = manager.userInfoRepository.getUserInfo()
        val token = manager.authRepository.tokenStore.getToken()

        val localPin =  manager.pinRepository.loadPin()

        val userInfoUserId = userInfo?.userId
        // An absent or empty user id is recorded as an empty string before any not-found return.
        LoggedInUser.setUserId(if (userInfoUserId.isNullOrEmpty()) "" else userInfoUserId)
        AppLogger.logger.log("authenticateLocally() localPin=null:" + (localPin == null))
        AppLogger.logger.log("authenticateLocally() userInfo=null:${userInfo == null} userInfo.userId=null:" + (userInfo?.userId == null))
        AppLogger.logger.log("authenticateLocally() token=null:" + (token == null))

        // Checks run in this order, so a missing PIN is reported even when user info and token are
        // also missing.
        if (localPin == null) return PinNotFound(localPin)
        if (userInfo == null || userInfo.userId.isEmpty()) return UserDataNotFound(localPin)
        if (token == null) return TokenNotFound(localPin)

        return when (authenticationType) {
                    is AuthenticationType.PIN -> {
                        AppLogger.logger.log("AuthenticationType.PIN")
                        // The counter rises on every PIN attempt, matching or not; with 3 stored,
                        // a wrong PIN stores 4 and returns UnknownError, and the next wrong PIN
                        // stores 5 and returns UnknownPin.
                        val loginAttempts = manager.loginPreferences.getInt("LocalAuthenticationManager-key.login-attempts", 0) + 1
                        manager.loginPreferences.edit().putInt("LocalAuthenticationManager-key.login-attempts", loginAttempts).apply()
                        if (authenticationType.pin == localPin) {
                            manager.onLogin(userInfo, token)
                            CancelledState
                        } else {
                            if (manager.loginPreferences.getInt("LocalAuthenticationManager-key.login-attempts", 0) >= 5) {
                                UnknownPin
                            } else {
                                UnknownError
                            }
                        }
                    }

                    AuthenticationType.AutoSign -> {
                        AppLogger.logger.log("AuthenticationType.AutoSign")
                        // The time-frame check runs on the IO dispatcher; when it fails, the
                        // returned state carries the loaded PIN.
                        val isAllowed = withContext(Dispatchers.IO) { manager.isInsideAllowedTimeFrame() }
                        if (isAllowed) {
                            AppLogger.logger.log("AuthenticationType.AutoSign allowed")
                            manager.onLogin(userInfo, token)
                            CancelledState
                        } else {
                            AppLogger.logger.log("AuthenticationType.AutoSign Not allowed")
                            AutoSignInOutsideAllowedWindow(localPin)
                        }
                    }

                    // Skips both the PIN comparison and the time-frame check, logging in with the
                    // loaded user info and token.
                    AuthenticationType.PostBiometricSuccess -> {
                        AppLogger.logger.log("AuthenticationType.PostBiometricSuccess")
                        manager.onLogin(userInfo, token)
                        CancelledState
                    }
                }

    }

}
