/*
 * Handles clicks from the workspace's team list, choosing by the type given at construction. Type
 * 0 treats the action as a Team and opens its details through the fragment's navigator. Any other
 * type treats the action as a workspace id and launches the create-team screen through the
 * fragment's launcher.
 */
package app.workspace.profile

import navigation.IntentNavigator
import nz.co.dravonia.app.infrastructure.models.Team
import nz.co.dravonia.app.ui.mynetwork.workspace.WorkspaceProfileFragment
import nz.co.dravonia.app.ui.team.create.CreateTeamActivity

class TeamClickAction(
    private val fragment: WorkspaceProfileFragment,
    private val type: Int
) : Function1<Any, Unit> {

    override fun invoke(action: Any) {
        when (type) {
            0 -> {
                val team = action as Team
                val navigator = fragment.navigator as IntentNavigator
                val activity = fragment.requireActivity()

                // Details always open read-only and not from an invitation, whatever the team.
                navigator.openTeamDetails(
                    activity,
                    team.id,
                    false,
                    false
                )
            }
            else -> {
                // The cast throws ClassCastException if an action that is not a String reaches a
                // handler built with a nonzero type.
                val workspaceId = action as String
                val activity = fragment.requireActivity()
                val intent = CreateTeamActivity.TOOLBAR_DEFAULTS.createTeamIntent(
                    activity,
                    workspaceId
                )
                fragment.createTeamLauncher.launch(intent)
            }
        }
    }
}
