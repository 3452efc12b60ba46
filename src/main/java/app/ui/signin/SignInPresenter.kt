/*
 * Runs sign-in for the SignInFragment. It checks the entered credentials, shows a loading state,
 * stops the call session, clears local data, calls the sign-in API and then, on the main
 * dispatcher, either shows an error or navigates on. The view must be assigned before signIn or
 * setLoading is called. Each access casts view to SignInFragment.
 */
package app.ui.signin

import app.auth2.SignInApi
import app.either.Left
import app.either.Right
import app.notifications2.ConnectivityMonitor
import app.permissions.CallPreferences
import app.security.AllData
import app.security.DataClearRepository
import app.storage.NetworkStatusInteractor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import nz.co.dravonia.app.R
import nz.co.dravonia.app.infrastructure.utils.showAlertDialog
import nz.co.dravonia.app.infrastructure.utils.awaitResult
import nz.co.dravonia.app.infrastructure.utils.toErrorResult
import preferences.DeviceSettingsProvider

class SignInPresenter(
    private val signInInteractor: SignInApi,
    @JvmField val networkStatusInteractor: NetworkStatusInteractor,
    @JvmField val localAuthenticationManager: ConnectivityMonitor,
    @JvmField val deviceSettingsProvider: DeviceSettingsProvider,
    private val clientSession: CallPreferences,
    private val localStoragePurger: DataClearRepository,
) {
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var view: SignInView

    suspend fun signIn(username: String, password: String) {
        // Both-empty is checked first so it gets its own message; each failed check shows an alert
        // and returns before loading starts or any data is cleared.
        if ((username.isEmpty()) && (password.isEmpty())) {
            val signInFragment = view as SignInFragment
            showAlertDialog(
                context = signInFragment.requireContext(),
                message = signInFragment.getString(R.string.celo_alert_sign_in_msg),
            )
            return
        }
        if (username.isEmpty()) {
            val signInFragment = view as SignInFragment
            showAlertDialog(
                context = signInFragment.requireContext(),
                message = signInFragment.getString(R.string.celo_invalid_username_msg),
            )
            return
        }

        if (password.isEmpty()) {
            val signInFragment = view as SignInFragment
            showAlertDialog(
                context = signInFragment.requireContext(),
                message = signInFragment.getString(R.string.celo_invalid_password_message),
            )
            return
        }

        setLoading(true)

        // The session stop and the data clear both happen before the request, so local data is
        // already gone if sign-in then fails.
        clientSession.stop()

        // Clear user data
        localStoragePurger.clearData(AllData(null))

        // Initiate sign in
        val result = awaitResult {
            signInInteractor.signIn(
                username,
                password,
                null,
                rememberMe,
            )
        }

        when (result) {
            is Left -> {
                // A Left value is cast to Throwable and turned into an error result for
                // ShowLoginErrorLambda.
                val errorResult = toErrorResult(result.value as Throwable)

                // withContext suspends until the main-thread block returns, so setLoading(false)
                // runs only after the error is shown or navigation is done.
                withContext(Dispatchers.Main, ShowLoginErrorLambda(null, this, errorResult) as suspend CoroutineScope.() -> Any?)
            }
            is Right -> {
                // The password is only handed on when the sign in reports true
                val savedPassword = if (result.value as Boolean) password else null

                withContext(Dispatchers.Main, NavigateAfterLoginLambda(null, this, savedPassword) as suspend CoroutineScope.() -> Any?)
            }
        }

        setLoading(false)
    }

    /**
     * The flag sets the view model's rememberMe to true or false, not this class's rememberMe
     * field, and then notifies the binding so observers refresh.
     */
    fun setLoading(isFirstCall: Boolean) {
        if (isFirstCall) {
            val viewModel = (view as SignInFragment).getSignInViewModel()
            viewModel.rememberMe = true
            viewModel.notifyPropertyChanged(21)
        } else {
            val viewModel = (view as SignInFragment).getSignInViewModel()
            viewModel.rememberMe = false
            viewModel.notifyPropertyChanged(21)
        }
    }

    /**
     * This value is passed unchanged as the fourth sign-in argument, and nothing in this class
     * assigns it.
     */
    @JvmField
    var rememberMe = false
}
