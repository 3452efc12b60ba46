/*
 * Chooses the first screen for an auth mode and publishes it on navigationEvents. SIGN_IN and
 * SIGN_UP map straight to their screens. NOT_SPECIFIED tries local authentication when the
 * security hub reports a login. Otherwise it uses the stored pin-login preference to choose
 * between the login screen and the landing dialog.
 */
package app.welcome

import androidx.lifecycle.ViewModel
import app.security.SecurityHub
import app.consent.state.ForgotPasswordEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.withContext
import app.notifications2.InitialPinState
import app.notifications2.LocalAuthenticationManager
import app.notifications2.CancelledState
import timber.log.Timber
import preferences.DeviceSettingsProvider
import preferences.DevicePrefs

class WelcomeViewModel constructor(
    private val localAuthenticationManager: LocalAuthenticationManager,
    private val deviceSettingsProvider: DeviceSettingsProvider,
    private val securityHub: SecurityHub
) : ViewModel() {

    /**
     * Created with no replay and no buffer, so an event emitted while nothing collects is lost,
     * and emit waits for any collectors that are present.
     */
    val navigationEvents: MutableSharedFlow<ForgotPasswordEvent> = MutableSharedFlow()

    suspend fun decideNavigation(authMode: AuthMode) {
        Timber.d("initNavigation")
        // openDialog (the landing page) stays the default unless a branch below replaces it.
        var navigationEvent: ForgotPasswordEvent = WelcomeEvent.openDialog
            when (authMode) {
                AuthMode.NOT_SPECIFIED -> {
                    val isPasscodePending = securityHub.isLoggedIn()
                    if (isPasscodePending) {
                        Timber.d("Trying local authentication")
                        val localAuthManager = localAuthenticationManager
                        // The PIN check runs on the IO dispatcher. A CancelledState result
                        // switches to the main dispatcher for navigateToMain, which yields
                        // dismiss; any other state falls back to the preference.
                        navigationEvent = when (withContext(Dispatchers.IO) {
                            localAuthManager.authenticateLocally(InitialPinState.INSTANCE)
                        }) {
                            is CancelledState -> withContext(Dispatchers.Main) {
                                navigateToMain()
                            }
                            else -> {
                                Timber.d("NavigateToLandingPage")
                                // Example: a preference of true gives openLogin, while false or
                                // never set gives openDialog.
                                if ((deviceSettingsProvider as DevicePrefs).prefs.getBoolean("key-pin-login-enabled", false))
                                    WelcomeEvent.openLogin
                                else
                                    WelcomeEvent.openDialog
                            }
                        }
                    } else {
                        navigationEvent = if ((deviceSettingsProvider as DevicePrefs).prefs.getBoolean("key-pin-login-enabled", false)) WelcomeEvent.openLogin else WelcomeEvent.openDialog
                    }
                }
                // Explicit modes skip the login check and local authentication entirely.
                AuthMode.SIGN_IN -> navigationEvent = WelcomeEvent.openSignIn
                AuthMode.SIGN_UP -> navigationEvent = WelcomeEvent.openSignUp
            }
        Timber.d("navigateEvent = $navigationEvent")
        navigationEvents.emit(navigationEvent)
    }

    /**
     * Hands control to local authentication, which opens the main screen; the authentication
     * screen itself is then dismissed.
     */
    private fun navigateToMain(): ForgotPasswordEvent {
        Timber.d("NavigateToMain")
        localAuthenticationManager.handleAuthentication(false)
        return WelcomeEvent.dismiss
    }
}
