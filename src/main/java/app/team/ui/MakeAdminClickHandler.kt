/*
 * Builds a member click callback that logs the member's name and, for members who are not already
 * Administrator, launches makeAdministrator.
 */
package app.team.ui

import androidx.lifecycle.viewModelScope
import app.chat.externalchat.TeamChatViewModel
import app.chat.externalchat.makeAdministrator
import app.logging.AppLogger
import kotlinx.coroutines.launch
import nz.co.dravonia.app.infrastructure.models.Team
import nz.co.dravonia.app.infrastructure.models.TeamMemberRole

fun MakeAdminClickHandler(receiver: TeamChatViewModel): (Team.TeamMember) -> Unit = { member ->
    AppLogger.log("makeAdminClick was clicked ${member.contact?.fullName}")
    if (member.role != TeamMemberRole.Administrator) {
        // viewModelScope ties the launched call to the view model, which cancels it when the view
        // model is cleared.
        receiver.viewModelScope.launch { makeAdministrator(receiver, member) }
    }
}
