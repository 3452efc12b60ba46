/*
 * Drives the sign-up password page. handleEvent turns a create-account event into a launched
 * SignUpCoroutine, and that coroutine calls back into registerUser once the account exists.
 * registerUser signs in, enables local authentication, starts a conversation, then asks
 * checkEmailExists whether to attach an email verification to the welcome navigation. Screen state
 * goes out through uiState, while errors and navigation go out once each through events.
 */
package registration

import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network.OnboardApi
import app.notifications2.LocalAuthenticationManager
import app.either.Left
import app.either.Right
import interactor.CreateConversationInteractor
import interactor.SignInInteractor
import interactor.execute
import kotlinx.coroutines.launch
import app.chat.externalchat.OneShotValue
import nz.co.dravonia.app.infrastructure.models.EmailVerification
import nz.co.dravonia.app.infrastructure.models.request.RegisterUserRequest
import nz.co.dravonia.app.infrastructure.models.response.NetworkResponse
import nz.co.dravonia.app.infrastructure.utils.AnalyticsEvent
import nz.co.dravonia.app.infrastructure.utils.AnalyticsParam
import nz.co.dravonia.app.infrastructure.utils.FlagHolder
import nz.co.dravonia.app.infrastructure.utils.safeApiCall
import nz.co.dravonia.app.infrastructure.utils.toErrorResult

/**
 * ViewModel for the sign-up password page.
 */
class RegisterUserViewModel(
    registerUser: RegisterUserRequest,
    internal val restAdapter: OnboardApi,
    internal val preAuthAdapter: OnboardApi,
    private val signInInteractor: SignInInteractor,
    private val localAuthenticationManager: LocalAuthenticationManager,
    private val createConversationInteractor: CreateConversationInteractor,
    internal val analytics: FlagHolder
) : ViewModel() {
    val uiState = MutableLiveData<SignUpState>()
    /**
     * Holds errors and navigation wrapped in OneShotValue.
     */
    val events = MutableLiveData<OneShotValue<*>>()

    /**
     * Kept unchanged; each attempt copies it with the entered password.
     */
    private val registerUserRequest: RegisterUserRequest = registerUser

    /**
     * The authenticated API (the component's apiService), which the companies lookup of
     * checkEmailExists (fetchPageCoroutine) goes to; PasswordCreateFragment sets it with the view
     * model.
     */
    internal lateinit var companiesApi: app.network.CeloApiService

    /**
     * Logs the page view once per view model instance.
     */
    init {
        analytics.logEvent(
            AnalyticsEvent.PAGE_VIEW,
            bundleOf(AnalyticsParam.FLOW.id to "signing_up", AnalyticsParam.PAGE_NAME.id to "password_page")
        )
    }

    /**
     * Runs once the account has been created. On success it turns on local
     * authentication, then emits the email verification if the email is known.
     */
    internal suspend fun registerUser(request: RegisterUserRequest, regionId: String?) {
        val result = safeApiCall { signInInteractor.handleSignIn(request, regionId) }

        // A Left result becomes an ErrorState event; any non-Right result stops here, before
        // authentication or navigation.
        if (result !is Right) {
            if (result is Left) {
                events.value = OneShotValue(ErrorState(toErrorResult(result.value as Throwable)))
            }
            return
        }
        // Runs only after a successful sign-in, and before the email lookup.
        localAuthenticationManager.handleAuthentication(true)
        createConversationInteractor.execute()
        // The request's email and verificationId must be non-null here, or the double-bang
        // assertions throw.
        val email = request.email!!
        // verification is null when the lookup finds nothing or fails.
        val verification = if (checkEmailExists(email)) {
            EmailVerification(request.email!!, request.verificationId!!)
        } else {
            null
        }
        events.value = OneShotValue(NavigateToWelcomeEffect(verification))
    }

    /**
     * Returns true only when the lookup succeeds with a non-null, non-empty list in its data; a
     * Left result gives false.
     */
    suspend fun checkEmailExists(email: String): Boolean {
        val result = safeApiCall { fetchPageCoroutine(email) }
        return when (result) {
            is Right -> !((result.value as NetworkResponse<*>).data as List<*>?).isNullOrEmpty()
            is Left -> false
        }
    }

    fun handleEvent(event: SignUpEvent) {
        if (event is CreateAccountSelectedEvent) {
            // uiState moves to DefaultState (progress shown) before the request is launched.
            uiState.value = DefaultState.INSTANCE
            // The stored request is copied with the event's password.
            val request = registerUserRequest.copy(password = event.newPassword)
            viewModelScope.launch { SignUpCoroutine(this@RegisterUserViewModel, request).create() }
        } else if (event is PasswordTextChangedEvent) {
            // SuccessState carries true when the password field is not empty.
            uiState.value = SuccessState(!event.empty)
        }
    }
}
