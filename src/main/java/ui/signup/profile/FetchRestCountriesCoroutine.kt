/*
 * Asks the view model's REST adapter for the list of supported countries.
 */
package ui.signup.profile

class FetchRestCountriesCoroutine(
        private val viewModel: ProfileCreateViewModel
) {
    suspend operator fun invoke()= viewModel.restAdapter.getSupportedCountries()
}
