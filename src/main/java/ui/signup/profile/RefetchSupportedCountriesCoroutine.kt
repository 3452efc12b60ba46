/*
 * Asks the REST adapter again for supported countries during submission.
 */
package ui.signup.profile

class RefetchSupportedCountriesCoroutine(
        private val viewModel: ProfileCreateViewModel
) {
    suspend operator fun invoke() = viewModel.restAdapter.getSupportedCountries()
}
