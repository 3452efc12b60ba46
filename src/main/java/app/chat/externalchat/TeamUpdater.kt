package app.chat.externalchat

/**
 * Calls addMembersToTeam for the team with an empty member list.
 */
class TeamUpdater(
    private val viewModel: TeamChatViewModel,
    private val teamId: String
) {

    /**
     * teamId is fixed at construction and is not read from the view model's selection.
     */
    suspend operator fun invoke() {
        viewModel.teamRepository.addMembersToTeam(
            teamId = teamId,
            id = emptyList()
        )
    }
}
