/*
 * Fetches supported countries through FetchRestCountriesCoroutine inside safeApiCall and saves the
 * list to the view model's country repository; a Left result is dropped and nothing is saved.
 */
package ui.signup.profile

import app.either.Right
import nz.co.dravonia.app.infrastructure.models.SupportedCountry
import nz.co.dravonia.app.infrastructure.utils.safeApiCall

inline class LoadSupportedCountriesCoroutine(
        private val viewModel: ProfileCreateViewModel
) {
        suspend operator fun invoke() {
            val result = safeApiCall { FetchRestCountriesCoroutine(viewModel)() }
            if (result is Right) {
                viewModel.supportedCountryRepo.saveCountries(result.value as List<SupportedCountry>)
            }
        }
}
