package app.notifications2

import android.content.Context
import android.content.SharedPreferences

/**
 * Initializer of LocalAuthenticationManager.preferences: the manager's own preferences, which hold
 * the failed local login counter ("LocalAuthenticationManager-key.login-attempts").
 */
class LoginAttemptPreferences(private val manager: LocalAuthenticationManager) : () -> SharedPreferences {

    override fun invoke(): SharedPreferences =
        manager.context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    companion object {
        const val PREFS_NAME = "LocalAuthenticationManager-prefs"
    }
}
