/*
 * Drives the email-code step of sign-up: it takes user events, calls the onboarding API in
 * viewModelScope, and publishes lasting UI state in viewState and one-time effects in
 * navigationEvents. Confirming sends the email, code and verificationId and, on success, carries
 * the returned token into the account-creation effect. Resending is throttled to once per 30
 * seconds and replaces registerUser's verificationId, so a later confirm uses the new one. Page
 * views, code submissions and resends are logged to analytics.
 */
package signup.verification

import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.chat.externalchat.OneShotValue
import app.either.Left
import app.either.Right
import app.network.OnboardApi
import kotlinx.coroutines.launch
import nz.co.dravonia.app.infrastructure.models.request.EmailCodeVerificationRequest
import nz.co.dravonia.app.infrastructure.models.request.EmailVerificationRequest
import nz.co.dravonia.app.infrastructure.models.response.EmailCodeVerificationResponse
import nz.co.dravonia.app.infrastructure.models.response.EmailVerificationResponse
import nz.co.dravonia.app.infrastructure.models.request.RegisterUserRequest
import nz.co.dravonia.app.infrastructure.utils.AnalyticsEvent
import nz.co.dravonia.app.infrastructure.utils.AnalyticsParam
import nz.co.dravonia.app.infrastructure.utils.FlagHolder
import nz.co.dravonia.app.infrastructure.utils.logResendClick
import nz.co.dravonia.app.infrastructure.utils.safeApiCall
import nz.co.dravonia.app.infrastructure.utils.toErrorResult

class EmailVerificationViewModel(
    var registerUser: RegisterUserRequest,
    private val preAuthAdapter: OnboardApi,
    val analytics: FlagHolder
) :
    ViewModel() {

    /**
     * Starting at 0 makes the first resend always pass the throttle.
     */
    private var lastResendTime: Long = 0L

    val viewState = MutableLiveData<EmailConfirmState>()

    /**
     * Effects are wrapped in OneShotValue so the observer can take each one and ignore it once
     * taken.
     */
    val navigationEvents = MutableLiveData<OneShotValue<EmailConfirmEffect>>()

    init {
        analytics.logEvent(AnalyticsEvent.PAGE_VIEW, bundleOf(
            AnalyticsParam.FLOW.id to "signing_up"
        ).apply {
            putString(AnalyticsParam.PAGE_NAME.id, "email_code_page")
        })
    }

    fun onEvent(event: EmailConfirmEvent) {
        if (event is ConfirmEmailSelected) {
            viewState.value = Loading.INSTANCE

            // The !! operators make a null email or verificationId throw NullPointerException
            // before any request starts.
            val verifyEmailRequest =
                EmailCodeVerificationRequest(
                    email = registerUser.email!!,
                    code = event.code,
                    verificationId = registerUser.verificationId!!
                )

            // The result is applied to LiveData from viewModelScope's main dispatcher; the job is
            // cancelled if the view model is cleared.
            viewModelScope.launch {
                val result = safeApiCall {
                    preAuthAdapter.verifyEmailCode(verifyEmailRequest)
                }

                analytics.logEvent(AnalyticsEvent.EMAIL_CODE_SUBMITTED, bundleOf(
                    AnalyticsParam.FLOW.id to "signing_up"
                ).apply {
                    // SUCCESS is logged as the string "true" or "false".
                    putString(AnalyticsParam.SUCCESS.id, (result is Right).toString())
                })

                if (result is Right) {
                    // The token goes only into the copy sent with the effect; the view model's own
                    // registerUser keeps no token.
                    navigationEvents.value =
                        OneShotValue(NavigateToCreateAccount(registerUser.copy(token = (result.value as EmailCodeVerificationResponse).token)))
                } else if (result is Left) {
                    navigationEvents.value =
                        OneShotValue(Error(toErrorResult(result.value as Throwable)))
                }
            }
        } else if (event is CodeTextChanged) {
            // Success doubles as the typing state: an empty field disables Next.
            viewState.value = Success(!event.empty)
        } else if (event is ResendCodeClicked) {
            logResendClick(analytics)
            // Whole seconds, truncated: 30.9 s elapsed gives 30, which fails the check and yields
            // a CodeTimeout of 0.
            val diff = (System.currentTimeMillis() - lastResendTime) / 1000
            if (diff > 30) {
                // The time is recorded before the request, so a failed call or a null email still
                // starts a new 30-second wait.
                lastResendTime = System.currentTimeMillis()
                val email = registerUser.email
                val countryCode = registerUser.countryCode
                // With a null email nothing is sent and no effect is emitted.
                if (email != null) {
                    viewModelScope.launch {
                        val result = safeApiCall {
                            preAuthAdapter.verifyEmail(EmailVerificationRequest(email))
                        }

                        analytics.logEvent(AnalyticsEvent.EMAIL_SUBMITTED, bundleOf(
                            AnalyticsParam.FLOW.id to "signing_up"
                        ).apply {
                            putString(AnalyticsParam.SUCCESS.id, (result is Right).toString())
                            putString(AnalyticsParam.IS_RESENDING.id, true.toString())
                        })

                        if (result is Right) {
                            // Replacing registerUser here means the next ConfirmEmailSelected
                            // verifies against the new verificationId.
                            registerUser =
                                registerUser.copy(verificationId = (result.value as EmailVerificationResponse).verificationId)
                            navigationEvents.value = OneShotValue(Idle.INSTANCE)
                        } else if (result is Left) {
                            navigationEvents.value =
                                OneShotValue(Error(toErrorResult(result.value as Throwable)))
                        }
                    }
                }
            } else {
                // E.g. 12 seconds since the last resend gives 18 seconds remaining.
                val timeout = (30 - diff)
                navigationEvents.value =
                    OneShotValue(CodeTimeout(timeout.toInt()))
            }
        }
    }
}
