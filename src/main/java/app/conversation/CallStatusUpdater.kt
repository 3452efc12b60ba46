package app.conversation

/**
 * Loads one page for the captured [callId], passing the search input on to the API.
 */
class CallStatusUpdater(
    val callApiClient: CallApiClient,
    val callId: String,
) {

    /**
     * Argument order differs from the API call: callId, page, then searchInput.
     */
    suspend operator fun invoke(
        searchInput: String?,
        page: Int,
    ) = callApiClient.restAdapter.getCallParticipantsPage(callId, page, searchInput)
}
