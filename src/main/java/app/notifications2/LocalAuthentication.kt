@file:JvmName("LocalAuthentication")

package app.notifications2

import android.content.SharedPreferences
import app.profile.sync.SessionTimeoutManager
import app.util4.PinUiState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import nz.co.dravonia.app.infrastructure.models.LoggedInUser
import timber.log.Timber

private const val LOGIN_ATTEMPTS_KEY = "LocalAuthenticationManager-key.login-attempts"

/**
 * LocalAuthenticationManager's local authentication (the checks of AuthenticateLocallyTask):
 * InitialPinState is the automatic sign-in at start, allowed inside the session window;
 * EmptyPinState follows a successful fingerprint check; PinValue compares the typed PIN.
 * Five failed attempts lock local sign-in (UnknownPin). A missing PIN, user info or token is
 * reported as the matching PinFailure, carrying the stored PIN.
 */
suspend fun authenticateLocally(manager: LocalAuthenticationManager, input: PinUiState): PinState {
    val prefs = manager.preferences.value as SharedPreferences
    if (prefs.getInt(LOGIN_ATTEMPTS_KEY, 0) >= 5) {
        return UnknownPin.INSTANCE
    }

    val userInfo = manager.userInfoRepo.getCachedUserInfo()
    val token = manager.loginStatusRepo.getToken()
    val localPin = manager.deviceSpecsRepo.fetchPin()

    val userId = userInfo?.userId
    // Set before the checks below, so it is updated even when authentication then fails. A null
    // id is stored as "".
    LoggedInUser.userId = if (userId.isNullOrEmpty()) "" else userId
    Timber.d("authenticateLocally() localPin=null:${localPin == null} userInfo=null:${userInfo == null} token=null:${token == null}")

    // Checked in order pin, user info, token, and the first one missing decides the result.
    if (localPin == null) return PinNotFound(localPin)
    if (userInfo == null || userInfo.userId.isEmpty()) return UserDataNotFound(localPin)
    if (token == null) return TokenNotFound(localPin)

    return when (input) {
        is PinValue -> {
            // The counter is raised before the PIN is compared. A wrong PIN that takes it from 4
            // to 5 returns UnknownPin, and earlier ones return UnknownError.
            val loginAttempts = prefs.getInt(LOGIN_ATTEMPTS_KEY, 0) + 1
            prefs.edit().putInt(LOGIN_ATTEMPTS_KEY, loginAttempts).apply()
            if (input.pin == localPin) {
                LocalAuthenticationManager.onLogin(manager, userInfo, token)
                CancelledState.INSTANCE
            } else if (loginAttempts >= 5) {
                UnknownPin.INSTANCE
            } else {
                UnknownError.INSTANCE
            }
        }

        is EmptyPinState -> {
            // The fingerprint check already succeeded, so this logs in directly.
            LocalAuthenticationManager.onLogin(manager, userInfo, token)
            CancelledState.INSTANCE
        }

        else -> {
            // Automatic sign-in: allowed only while the session window has not passed.
            val isAllowed = withContext(Dispatchers.IO) {
                !(manager.timeoutManager as SessionTimeoutManager).hasExceededSessionPeriod()
            }
            if (isAllowed) {
                LocalAuthenticationManager.onLogin(manager, userInfo, token)
                CancelledState.INSTANCE
            } else {
                AutoSignInOutsideAllowedWindow(localPin)
            }
        }
    }
}
