/*
 * Handles a send-message click on a team member by logging the contact's name and starting
 * SendMessageCoroutine with the member and navigation callback.
 */
package app.team.ui

import androidx.lifecycle.viewModelScope
import app.chat.externalchat.SendMessageCoroutine
import app.chat.externalchat.TeamChatViewModel
import timber.log.Timber
import kotlinx.coroutines.launch
import nz.co.dravonia.app.infrastructure.models.Team

class SendMessageClickHandler(
    private val viewModel: TeamChatViewModel,
    private val navigateToTeamConversation: (String) -> Unit,
) : Function1<Team.TeamMember, Unit> {
    override fun invoke(it: Team.TeamMember) {
        val contact = it.contact
        // A member with no contact is still logged, with null in place of the name.
        Timber.d("sendMessageToTeamMember was clicked ${contact?.fullName}")
        // The coroutine runs in viewModelScope, so it is tied to the view model's lifetime rather
        // than the screen's.
        viewModel.viewModelScope.launch(
            block = SendMessageCoroutine(viewModel, it, navigateToTeamConversation)
        )
    }
}
