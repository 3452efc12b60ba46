package app.state

import androidx.lifecycle.viewModelScope
import app.auth2.ApiError
import app.auth2.TeamSuccess
import app.repository2.TeamRepositoryImpl
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import nz.co.dravonia.app.infrastructure.models.Team
import app.repository2.CreateTeamCall

/**
 * Creates a team named [name], described by [description], in the workspace this view model was opened for (teamId holds the
 * workspace id the create-team screen was started with). The created team is saved locally and
 * teamState becomes TeamSuccess with it; a failed request makes it ApiError.
 */
fun TeamViewModel.createTeam(name: String, description: String) {
    val repository = teamRepo as TeamRepositoryImpl
    viewModelScope.launch {
        teamState.value = try {
            val team = CreateTeamCall(repository, teamId.orEmpty(), name, description).call() as Team
            repository.saveTeam(team)
            TeamSuccess(team)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ApiError(e)
        }
    }
}
