/*
 * Decides, from the workspace limits loaded through the activity's interactor, whether the user
 * may create a workspace. If allowed, it opens the create-workspace screen through the activity's
 * navigator. Otherwise it shows an upgrade alert built from string resources with a single OK
 * button.
 */
package app.ui.main

import app.either.Left
import kotlinx.coroutines.CoroutineScope
import nz.co.dravonia.app.R
import nz.co.dravonia.app.infrastructure.utils.ActionItem
import nz.co.dravonia.app.infrastructure.utils.showAlertDialog
import nz.co.dravonia.app.infrastructure.utils.ViewProvider
import nz.co.dravonia.app.ui.main.MainActivity

class UserLimitsCheck(private val activity: MainActivity) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val workspaceLimits = activity.userLimitsInteractor.loadLimits()
        if (workspaceLimits.workspaceCreateWorkspace) {
            activity.getNavigator().openCreateWorkspace(Left(activity), 729)
        } else {
            val title = activity.getString(R.string.workspace_plan_limits_upgrade_title)
            // Two message paragraphs are joined by a blank line.
            val message = activity.getString(R.string.workspace_plan_limits_upgrade_msg1) +
                "\n\n" +
                activity.getString(R.string.workspace_plan_limits_upgrade_msg2)
            val ok = activity.getString(R.string.ok_button_text)

            showAlertDialog(activity, title, message, ActionItem(ok, ViewProvider.NO_OP))
        }
    }
}
