package profile

/**
 * Runs on the user's own profile card when its share link is still to be fetched
 * (ContactResolver, through ObserveStateWithFallback): fetches the user's invitation link with
 * UserInfoFetchAction, which publishes the card again with it, or tells the sheet to check the
 * connection when it could not be fetched.
 */
class BasicProfileStateHandler(private val viewModel: ContactConnectionViewModel) : suspend (BasicProfileViewState) -> Unit {
    override suspend fun invoke(state: BasicProfileViewState) {
        UserInfoFetchAction(viewModel)()
    }
}
