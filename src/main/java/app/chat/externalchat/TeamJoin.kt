package app.chat.externalchat

import app.repository2.TeamRepository
import app.repository2.TeamRepositoryImpl

/**
 * The id of the team the screen is about: the selected team's, else the id the screen was opened
 * with. Throws IllegalStateException when there is neither.
 */
internal val TeamChatViewModel.selectedTeamId: String
    get() = selectedTeam.value?.id ?: checkNotNull(teamId) { "No team selected" }

/**
 * Joins the team [teamId] on the backend and stores it (TeamRepositoryImpl.joinTeam, the graph's
 * implementation of TeamRepository; the cast throws for any other).
 */
internal suspend fun TeamRepository.joinTeam(teamId: String) = (this as TeamRepositoryImpl).joinTeam(teamId)
