package app.ui.profile

/**
 * Reads viewModel.invitationId on every invoke, not once at construction.
 */
internal class LoadProfileLambda(private val viewModel: InviteViewModel) : suspend () -> ProfileProvider {
    override suspend fun invoke() = viewModel.restAdapter.getInvitation(viewModel.invitationId)
}
