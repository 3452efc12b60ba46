package app.storage

/**
 * What the new team chat picker asks about a team (NewTeamChatViewModel reads it, TeamDataSource
 * answers it from the team repository): the ids of the workspaces partnered with the team's
 * workspace and the contact ids of the team's active members.
 */
interface NewTeamChatInteractor {
    suspend fun getPartnerWorkspaceIds(teamId: String): List<String>

    suspend fun getActiveContactIds(teamId: String): ArrayList<String>
}

/** The name TeamDataSource implements the interactor under. */
typealias PartnerWorkspaceSource = NewTeamChatInteractor
