package app.workspace.profile

import android.content.Intent
import app.consent.state.ForgotPasswordEvent
import nz.co.dravonia.app.clean.presentation.workspace.WorkspaceInviteActivity
import nz.co.dravonia.app.ui.mynetwork.workspace.WorkspaceProfileFragment
import nz.co.dravonia.app.ui.workspace.EditWorkspaceActivity

/**
 * Carries out the events WorkspaceProfileViewModel sends to its screen: a colleague's card opens
 * the contact, the current user's own card opens the profile, a team card opens the team, and the
 * workspace buttons open its invite page or its details (whose activity reads the id as "CompanyID").
 * The details open through the fragment's
 * pickImageLauncher, whose OK result (the workspace was left or removed) closes the screen.
 */
class WorkspaceEventHandler(
    private val fragment: WorkspaceProfileFragment,
) : suspend (ForgotPasswordEvent) -> Unit {

    override suspend fun invoke(event: ForgotPasswordEvent) {
        val context = fragment.requireContext()
        when (event) {
            is ViewContact -> fragment.navigator.openContactDetails(context, event.contact.id, false)
            is LoadEvent -> fragment.navigator.openProfile(context)
            is WorkspaceLeaveEvent -> fragment.navigator.openTeamDetails(context, event.team.id, false, false)
            is OpenInvite -> context.startActivity(
                Intent(context, WorkspaceInviteActivity::class.java).putExtra("companyID", event.workspaceId)
            )
            is ViewDetails -> fragment.pickImageLauncher.launch(
                Intent(context, EditWorkspaceActivity::class.java).putExtra("CompanyID", event.workspaceId)
            )
        }
    }
}
