/*
 * Fetches and saves the company's teams through the concrete repository.
 */
package app.workspace.profile

import app.repository2.TeamRepositoryImpl

suspend fun WorkspaceProfileViewModel.deleteWorkspaceTeamAction() {
    (teamRepository as TeamRepositoryImpl).fetchAndSaveTeams(companyID)
}
