package app.team.ui

import androidx.navigation.NavHostController
import app.chat.externalchat.TeamChatViewModel
import app.functions.QuaternaryFunction
import app.repository2.TeamRepositoryImpl
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellationException
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The save of the team's edit screen ([EditTeamScreen]'s onSaveClick): called with the team id, the
 * edited name and description and the caller's continuation, it sends the name and description to
 * the server and stores the team it gets back. Once saved it leaves the edit screen: kind 1 goes
 * back one screen, kind 0 back to the team's details. A failed save stays on the edit screen and
 * puts the failure in the view model's [TeamChatViewModel.errorMessage].
 */
class EditSubmitHandler(
    private val navController: NavHostController,
    private val viewModel: TeamChatViewModel,
    private val kind: Int,
) : QuaternaryFunction {
    override fun invoke(first: Any?, second: Any?, third: Any?, fourth: Any?): Any? {
        val save: suspend () -> Unit = { submit(first as String, second as String, third as String) }
        @Suppress("UNCHECKED_CAST")
        return save.startCoroutineUninterceptedOrReturn(fourth as Continuation<Unit>)
    }

    private suspend fun submit(teamId: String, name: String, description: String) {
        val team = try {
            (viewModel.teamRepository as TeamRepositoryImpl).fetchTeamDetails(teamId, name, description)
        } catch (cancelled: CancellationException) {
            throw cancelled
        } catch (error: Exception) {
            viewModel.errorMessage.value = error.message.orEmpty()
            return
        }
        viewModel.selectedTeam.value = team
        viewModel.errorMessage.value = ""
        if (kind == 0) {
            navController.popBackStack(ViewDetailsRoute.instance.second, false)
        } else {
            navController.popBackStack()
        }
    }
}
