/*
 * Publishes a new filter list to the view model and, only while isLoading is true, replaces
 * teamSummary with a fresh state that holds just the fetched calling code.
 */
package app.chat.externalchat

class ListStateUpdater(
    private val viewModel: CreateConversationViewModel,
) {
    suspend operator fun invoke(item: List<Filter>) {
        viewModel.teamList.value = item
        val isLoading = viewModel.isLoading.value
        if (isLoading) {
            val callingCodeCollection =
                viewModel.supportedCountryInteractor.getCountryCallingCode()
            viewModel.teamSummary.value = ExternalChatViewState(
                countryCode = callingCodeCollection,
            )
        }
    }
}
