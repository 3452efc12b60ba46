package app.notifications

import android.view.MenuItem
import nz.co.dravonia.app.R
import nz.co.dravonia.app.infrastructure.utils.ActionItem
import nz.co.dravonia.app.infrastructure.utils.showAlertDialog
import nz.co.dravonia.app.ui.profile.settings.SignalRLogActivity
import settings.NoOpAction

/**
 * The SignalR log screen's menu action (branch 2 of the R8-merged profile.MenuClickListener): asks
 * before clearing the log. Clearing runs [SignalRLogInitializer] kind 1 only if the user confirms;
 * cancel just dismisses the dialog.
 */
class ClearSignalRLogMenuListener(private val activity: SignalRLogActivity) : MenuItem.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        showAlertDialog(
            activity,
            message = "Are you sure you want to clear SignalR log?",
            positiveButton = ActionItem(activity.getString(R.string.action_clear), SignalRLogInitializer(activity, 1)),
            negativeButton = ActionItem(activity.getString(R.string.action_cancel), NoOpAction.DISMISS),
        )
        return true
    }
}
