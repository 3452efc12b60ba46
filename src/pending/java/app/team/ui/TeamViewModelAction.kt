/*
 * Launches TeamCompleteCoroutine with the view model and onComplete in the view model's scope;
 * mode 0 and every other mode launch the same thing.
 */
package app.team.ui

import androidx.lifecycle.viewModelScope
import app.chat.externalchat.TeamChatViewModel
import app.chat.externalchat.TeamCompleteCoroutine
import kotlinx.coroutines.launch

class TeamViewModelAction(
    private val   viewModel: TeamChatViewModel,
   private val   onComplete: () -> Unit,
  private val   mode: Int,
) : Function0<Unit> {
    override fun invoke() {
  when (mode) {
      0 -> {

        // invoke returns at once without waiting for the coroutine to finish.
        viewModel.viewModelScope.launch(block = TeamCompleteCoroutine(viewModel, onComplete))
    }

      else -> {

        viewModel.viewModelScope.launch(block = TeamCompleteCoroutine(viewModel, onComplete))
    }
  }
    }
}
