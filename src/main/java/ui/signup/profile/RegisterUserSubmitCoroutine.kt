/*
 * Decides where a submit leads. It first checks the country against the locally loaded list and
 * the built-in list, and then refetches from the server. A match emits NavigateToPassword. A
 * fetched list with no match records interest and emits NavigateToCountryUnavailable. A failed
 * fetch posts an Error state.
 */
package ui.signup.profile

import androidx.lifecycle.viewModelScope
import app.contacts.SupportedCountries
import app.either.Left
import app.either.Right
import app.conversation6.SupportedCountriesLoader
import kotlinx.coroutines.launch
import app.chat.externalchat.OneShotValue
import nz.co.dravonia.app.infrastructure.models.SupportedCountry
import nz.co.dravonia.app.infrastructure.models.request.RegisterUserRequest
import nz.co.dravonia.app.infrastructure.utils.safeApiCall

class RegisterUserSubmitCoroutine(
    private val registerUser: RegisterUserRequest,
    private val viewModel: ProfileCreateViewModel,
) {
        suspend operator fun invoke() {
            // A match in either local source is enough to skip the network call; both lists are
            // evaluated before the check.
            val supportedContribCountries = SupportedCountriesLoader(viewModel.supportedCountryRepo).load().any(viewModel::isSupportedCountry)
            val supportedCountries =  SupportedCountries.supportedCountries.any (viewModel::isSupportedCountry)
            if (supportedContribCountries || supportedCountries) {
                viewModel.eventLiveData.value = OneShotValue(NavigateToPassword(registerUser))
                return
            }
            when (val result = safeApiCall { RefetchSupportedCountriesCoroutine(viewModel)() }) {
                is Right -> {
                    // filterIsInstance ignores any items in the response that are not
                    // SupportedCountry.
                    if ((result.value as List<*>).filterIsInstance<SupportedCountry>().any(viewModel::isSupportedCountry)) {
                        viewModel.eventLiveData.value = OneShotValue(NavigateToPassword(registerUser))
                        return
                    }
                    // Interest tracking is launched as a separate coroutine, so the unavailable
                    // event is emitted without waiting for it. The event uses the view model's
                    // stored countryCode, which the submitted copy shares because only the names
                    // differ.
                    viewModel.viewModelScope.launch { TrackRegionCoroutine(registerUser, viewModel)() }
                    viewModel.eventLiveData.value =
                        OneShotValue(NavigateToCountryUnavailable(viewModel.registerUser.countryCode!!))
                }
                is Left -> viewModel.stateLiveData.value = Error(result.value as Throwable)
            }
        }
}
