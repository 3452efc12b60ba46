/*
 * Holds the profile-creation screen's state. On creation it logs a page view and starts loading
 * supported countries; after that it turns UI events into state updates or into a submit run.
 * State goes out through stateLiveData, and one-time navigation goes out through eventLiveData
 * wrapped in OneShotValue. The helper coroutine classes take this view model and use its adapters,
 * repository and LiveData directly.
 */
package ui.signup.profile

import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.chat.externalchat.OneShotValue
import app.network.CeloApiService
import app.network.OnboardApi
import nz.co.dravonia.app.infrastructure.models.SupportedCountry
import nz.co.dravonia.app.infrastructure.models.request.RegisterUserRequest
import nz.co.dravonia.app.infrastructure.utils.AnalyticsEvent
import nz.co.dravonia.app.infrastructure.utils.AnalyticsParam
import nz.co.dravonia.app.infrastructure.utils.FlagHolder
import app.conversation6.ReferenceDataRepositoryImpl

class ProfileCreateViewModel(
    val registerUser: RegisterUserRequest,
    val restAdapter: CeloApiService,
    val preAuthAdapter: OnboardApi,
    val supportedCountryRepo: ReferenceDataRepositoryImpl,
    val analytics: FlagHolder,
) :
    ViewModel() {

    val stateLiveData = MutableLiveData<ProfileCreateState>()
    val eventLiveData = MutableLiveData<OneShotValue<ProfileCreateEvent>>()

    init {
        analytics.logEvent(
            AnalyticsEvent.PAGE_VIEW,
            bundleOf(AnalyticsParam.FLOW.id to "signing_up", AnalyticsParam.PAGE_NAME.id to "profile_page")
        )
        // Country loading runs in viewModelScope, so it is cancelled together with the view model;
        // nothing stops a submit from starting before it finishes.
        viewModelScope.launch {
            with(LoadSupportedCountriesCoroutine(this@ProfileCreateViewModel)) { invoke() }
        }
    }

    /**
     * Codes are compared ignoring case, so "nz" matches "NZ"; a non-null code never matches a null
     * countryCode.
     */
    fun isSupportedCountry(country: SupportedCountry)=
        country.code.equals(registerUser.countryCode, ignoreCase = true)

    fun onUiEvent(event: ProfileCreateUiEvent) {
            // Setting stateLiveData.value requires the main thread. A text change enables the next
            // button only when the event is not empty.
            when (event) {
                is NextSelected -> viewModelScope.launch {
                // The stored registerUser is left unchanged; the entered names go into a copy that
                // is passed to RegisterUserSubmitCoroutine.
                with(
                    registerUser.copy(
                        firstName = event.firstName,
                        lastName = event.lastName,
                    ).let { registerUserValue ->
                        RegisterUserSubmitCoroutine(registerUserValue, this@ProfileCreateViewModel)
                    }
                ) { invoke() }
                }
                is ProfileTextChanged ->
                stateLiveData.value = Success(!event.empty)
            }
    }
}
