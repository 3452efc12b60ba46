/*
 * Holds the email-entry state for sign-up and starts server verification. The fragment sends
 * EmailInputEvents to handleEvent. That method updates emailValidationState at once and, for a
 * valid submission, launches EmailSubmissionCoroutine. The coroutine later posts either an
 * ErrorState or a registerUserEvent for AccountCreateObserver to render.
 */
package accountcreate

import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.chat.externalchat.OneShotValue
import app.network.OnboardApi
import nz.co.dravonia.app.infrastructure.utils.AnalyticsEvent
import nz.co.dravonia.app.infrastructure.utils.AnalyticsParam
import nz.co.dravonia.app.infrastructure.utils.EmailPatternHolder
import nz.co.dravonia.app.infrastructure.utils.FlagHolder
import app.repository2.DataRegionRepository
import app.analytics.AnalyticsTracker

class EmailInputViewModel : ViewModel {
    val preAuthAdapter: OnboardApi
    val celoRegionRepo: DataRegionRepository
    /**
     * Typed as FlagHolder but cast to AnalyticsTracker here and in EmailSubmissionCoroutine, so
     * the supplied object must be an AnalyticsTracker or a ClassCastException follows.
     */
    val analytics: FlagHolder

    constructor(preAuthAdapter: OnboardApi, celoRegionRepo: DataRegionRepository, analytics: FlagHolder) {
        this.preAuthAdapter = preAuthAdapter
        this.celoRegionRepo = celoRegionRepo
        this.analytics = analytics
        val mutableLiveData = MutableLiveData<OneShotValue<RegisterUserNavigationEvent>>()
        this.registerUserEvent = mutableLiveData
        val mutableLiveData2 = MutableLiveData<AccountCreateState>()
        this.emailValidationState = mutableLiveData2
        // analytics
        (analytics as AnalyticsTracker).logEvent(AnalyticsEvent.PAGE_VIEW,
            bundleOf(AnalyticsParam.FLOW.id to "signing_up").apply {
                putString(AnalyticsParam.PAGE_NAME.id, "email_input_page")
            }
        )
    }

    fun handleEvent(emailInputEvent: EmailInputEvent) {
        when (emailInputEvent) {
            is EmailChangedEvent -> {
                // Next is enabled exactly when the field is not empty. Format is checked only on
                // submit.
                emailValidationState.value = NextButtonEnabledState(!emailInputEvent.empty)
            }
            is EmailSubmitEvent -> {
                val email = emailInputEvent.email
                val password = emailInputEvent.password
                // if validation fails, update screen with error
                if (!EmailPatternHolder.pattern.matcher(email).matches()) {
                    // ErrorState(null) is the marker the observer shows as the invalid email
                    // message.
                    emailValidationState.value = ErrorState(null)
                } else {
                    // if validated successfully. start loading state
                    emailValidationState.value = LoadingState
                    // viewModelScope cancels the request if the ViewModel is cleared. It runs on
                    // the main thread, so the coroutine can assign LiveData values directly.
                    viewModelScope.launch {
                        EmailSubmissionCoroutine(this@EmailInputViewModel, email,password).invoke()
                    }
                }
            }
        }
    }

    /**
     * Wrapping in OneShotValue lets the observer take each navigation event only once.
     */
    val registerUserEvent : MutableLiveData<OneShotValue<RegisterUserNavigationEvent>>
    val emailValidationState : MutableLiveData<AccountCreateState>
}
