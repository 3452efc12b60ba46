/*
 * Runs the PIN login screen: typed digits build up the pin field, a full four-digit entry is
 * checked by the local authentication monitor, and a missing local user record or token falls back
 * to a remote token request followed by a user-info fetch. The fragment calls in, and the
 * presenter answers only through view, which must be assigned first. Biometric events reach the
 * view only while fingerprint login is enabled and a stored PIN can be fetched.
 */
package app.login

import auth.AuthCallback
import auth.AuthEvent
import auth.AuthEvent.CANCEL_AUTH
import auth.AuthEvent.RESET_AFTER_SUCESS
import auth.AuthEvent.RESET_UI
import auth.AuthEvent.START_AUTH
import app.auth.AuthModeChecker
import app.auth.TutorialManager
import app.storage.AuthInteractor
import app.conversation6.ServiceRefHolder
import app.dialog.BottomSheetItem
import app.repository2.NetworkStatusRepository
import app.security.SecurityHub
import app.notifications2.PinState
import app.util4.PinUiState
import app.repository2.UserInfoRepository
import reporting.CrashReporter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber
import nz.co.dravonia.app.R
import nz.co.dravonia.app.infrastructure.models.UserInfo
import app.notifications2.CancelledState
import app.notifications2.ConnectivityMonitor
import app.notifications2.EmptyPinState
import app.notifications2.PinFailure
import app.notifications2.PinNotFound
import app.notifications2.PinValue
import app.notifications2.TokenNotFound
import app.notifications2.UnknownError
import app.notifications2.UnknownPin
import app.notifications2.UserDataNotFound
import preferences.DeviceSettingsProvider

private const val MAX_PIN_LENGTH = 4

class PinLoginPresenter(
    val deviceSettingsProvider: DeviceSettingsProvider,
    private val tutorialManager: AuthModeChecker,
    private val deviceSpecsRepo: ServiceRefHolder,
    private val pinLoginInteractor: AuthInteractor,
    private val securityHub: SecurityHub,
    private val localAuthenticationManager: ConnectivityMonitor,
    private val userInfoRepo: UserInfoRepository,
    private val networkStatusRepository: NetworkStatusRepository,
    private val crashReport: CrashReporter,
) : AuthCallback {
    /**
     * lateinit, so any presenter call that touches view before the fragment assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var view: PaymentView
    private var authInProgress = false
    /**
     * Set only by showFingerprintPrompt; until then a fourth digit shows loading but starts no
     * verification.
     */
    var authStarted = false

    /** Cleared by FingerprintAuth when the sensor reports an error. */
    var isFingerprintListening = false

    /**
     * Digits typed so far; onDigitEntered keeps it at most four long and clearPin empties it after
     * a refusal.
     */
    var pin: String = ""

    private suspend fun loginWithPin(
        pin: String,
    ) {
        Timber.d("doLogin remote with pin")

        // The token request and the user-info fetch run on IO; onPinLoginSuccess switches to Main
        // only for the UI calls.
        withContext(Dispatchers.IO) {
            pinLoginInteractor.requestTokenWithPin()
            onPinLoginSuccess()
        }
    }

    /** Logs in remotely with [pin] (the PIN login coroutines run this after showing loading). */
    suspend fun login(pin: String) = loginWithPin(pin)

    private suspend fun onPinLoginSuccess() {
        Timber.d("onPinLoginSuccess")

        // A result that is not a UserInfo fails the cast and throws ClassCastException.
        val userInfo = userInfoRepo.fetchUserInfo() as UserInfo

        withContext(Dispatchers.Main) {
            (tutorialManager as TutorialManager).onLoginSuccess(userInfo)
            view.onAuthenticated(true)
        }
    }

    /**
     * EmptyPinState input reports failures as biometric errors, while PinValue input reports them
     * as PIN mismatches.
     */
    suspend fun authenticateLocally(input: PinUiState) {
        Timber.d("authenticateLocally type: $input")
        val result = localAuthenticationManager.authenticateLocally(input)

        when (result) {
            is CancelledState -> {
                dispatchAuthActions(CANCEL_AUTH, RESET_AFTER_SUCESS)
                withContext(Dispatchers.Main) {
                    view.onAuthenticated(false)
                }
            }

            is PinNotFound -> {
                if (input == EmptyPinState.INSTANCE) {
                    withContext(Dispatchers.Main) {
                        view.showBiometricError()
                        dispatchAuthActions(CANCEL_AUTH)
                    }
                } else if (input is PinValue) {
                    withContext(Dispatchers.Main) {
                        clearPin()
                        view.showPinMismatch()
                    }
                }
            }

            is UserDataNotFound, is TokenNotFound -> {
                // The remote PIN comes from the failure result on the empty-state path, which
                // requires the result to be a PinFailure, and from the typed pin field otherwise.
                val remotePin = when (input) {
                    is EmptyPinState -> (result as PinFailure).pin
                    else -> pin
                }

                // Only the failure result can give null, since the field is non-null; that case is
                // shown as a mismatch.
                when (remotePin) {
                    null -> {
                        Timber.d("Can't find pin")
                        withContext(Dispatchers.Main) {
                            view.showPinMismatch()
                        }
                    }

                    else -> {
                        withContext(Dispatchers.Main) {
                            // loginWithPin moves to IO itself, so the token request does not run
                            // on Main.
                            loginWithPin(remotePin)
                        }
                    }
                }
            }

            is UnknownError -> {
                withContext(Dispatchers.Main) {
                    dispatchAuthActions(RESET_UI)
                    clearPin()
                    view.showPinMismatch()
                }
            }

            is UnknownPin -> {
                withContext(Dispatchers.Main) {
                    clearPin()
                    view.showPinMismatch()
                }
            }
        }
    }

    /**
     * Each event goes to the view in order, but only while fingerprint login is available;
     * otherwise all are dropped.
     */
    private suspend fun dispatchActions(vararg actions: AuthEvent) {
        when {
            isFingerprintLoginAvailable() -> {
                actions.forEach {
                    view.performBiometricOperation(it)
                }
            }
        }
    }

    internal suspend fun dispatchAuthActions(vararg authActions: AuthEvent) {
        dispatchActions(*authActions)

        authInProgress = false
    }

    /**
     * The && short-circuits, so fetchPin runs only when the fingerprint setting is on.
     */
    private suspend fun isFingerprintLoginAvailable() =
        deviceSettingsProvider.isFingerprintLoginEnabled() && deviceSpecsRepo.fetchPin() != null

    suspend fun updateAuthUi(enabled: Boolean) {
        if (enabled) {
            dispatchActions(RESET_UI, START_AUTH)
        } else {
            dispatchActions(CANCEL_AUTH)
        }
    }

    /** A refused PIN: the next try starts empty, with the keys enabled again (ShowErrorAction, ShowFailureAction). */
    private fun clearPin() {
        pin = ""
        view.hideLoading()
        view.checkLockStatus()
    }

    /**
     * A blank entry has nothing to remove; otherwise one character goes, e.g. "123" becomes "12",
     * and the view reloads its security state.
     */
    fun removeLastDigit() {
        if (pin.isNotBlank()) {
            pin = pin.dropLast(1)
            view.loadSecurityState()
        }
    }

    /**
     * For example, "12" plus '3' gives "123"; the fourth digit shows loading and, if authStarted,
     * waits for local verification before the steps below.
     */
    suspend fun onDigitEntered(digit: Char) {
        if (pin.length >= MAX_PIN_LENGTH) {
            return
        }

        pin = "$pin$digit"
        view.refreshPinState()

        if (pin.length == MAX_PIN_LENGTH) {
            view.showLoading()

            if (authStarted) {
                authenticateLocally(PinValue(pin))
            }
        }

        // Runs after every accepted digit: biometric auth is cancelled, resetPin is called with
        // null, then RESET_UI is sent when fingerprint login is available.
        updateAuthUi(false)
        view.resetPin(null)

        if (isFingerprintLoginAvailable()) {
            dispatchActions(RESET_UI)
        }
    }

    fun showCredentialOptions() {
        view.showOptionsDialog(
            arrayOf(
                BottomSheetItem("tag-show-credentials", "Forgot PIN", R.drawable.forgotten_password, false, 0, 48),
                BottomSheetItem(
                    "tag-show-credentials",
                    "Different User?",
                    R.drawable.username_change,
                    false,
                    0,
                    48,
                ),
            ),
        )
    }

    /**
     * The security hub is notified first; biometric auth starts only when available.
     */
    suspend fun onPinScreenShown() {
        securityHub.onPinScreenPresented()

        if (isFingerprintLoginAvailable()) {
            dispatchActions(START_AUTH)
        }
    }

    suspend fun showFingerprintPrompt() {
        // authStarted is set before the availability check, so typed PINs get verified even when
        // the view never receives this presenter.
        authStarted = true

        if (isFingerprintLoginAvailable()) {
            view.onPresenterReady(this)
        }
    }

    /**
     * Stores whether fingerprint login is used from now on (the PIN screen offers it after a
     * successful sign-in).
     */
    suspend fun setBiometricEnabled(enabled: Boolean) {
        deviceSettingsProvider.setFingerprintLoginEnabled(enabled)
    }
}
