/*
 * Logs a view-profile click, then passes the member's contact id to onViewProfile through
 * ContactIdHandler.
 */
package app.team.ui

import app.chat.externalchat.TeamChatViewModel
import timber.log.Timber
import nz.co.dravonia.app.infrastructure.models.Team

class ViewProfileClickHandler(
    private val viewModel: TeamChatViewModel,
    private val onViewProfile: (String) -> Unit,
) : Function1<Team.TeamMember, Unit> {
    override fun invoke(it: Team.TeamMember) {
        val handler = ContactIdHandler(onViewProfile)

        val contact = it.contact
        Timber.d("viewProfileClick was clicked ${contact?.fullName}")

        val contact2 = it.contact
        // With no contact, or a contact whose id is null, only the log line happens and
        // onViewProfile is never called.
        if (contact2 != null) {
            val id: String? = contact2.id
            if (id != null) {
                handler.invoke(id)
            }
        }
    }
}
