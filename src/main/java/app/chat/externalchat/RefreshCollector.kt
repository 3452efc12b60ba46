package app.chat.externalchat

/**
 * Refreshes the supported countries of the view model.
 */
class RefreshCollector(
    private val viewModel: CreateConversationViewModel
) {
    /**
     * Nothing is caught here, so a failed fetch reaches the caller.
     */
    suspend operator fun invoke() {
        viewModel.supportedCountryInteractor.fetchSupportedCountries()
    }
}
