/*
 * Turns a menu click into one of four actions, chosen by actionType, with target cast to the type
 * that branch expects. The casts are unchecked, so a mismatched actionType and target pair throws
 * ClassCastException at click time. Every branch returns true and so consumes the click.
 */
package profile

import android.view.MenuItem
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.google.android.material.textfield.TextInputEditText
import kotlinx.coroutines.launch
import nz.co.dravonia.app.R
import nz.co.dravonia.app.infrastructure.utils.ActionItem
import nz.co.dravonia.app.infrastructure.utils.showAlertDialog
import nz.co.dravonia.app.ui.profile.FullNameFragment
import nz.co.dravonia.app.ui.profile.PreferredNameFragment
import nz.co.dravonia.app.ui.profile.settings.SignalRLogActivity
import nz.co.dravonia.app.ui.workspace.EditWorkspaceDetailsFragment
import settings.NoOpAction
import app.notifications.SignalRLogInitializer
import workspace.CreateWorkspaceAction
import workspace.GuardedSubmit

class MenuClickListener(
    private val actionType: Int,
    private val target: Any,
) : MenuItem.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (actionType) {
            0 -> {
                val fragment = target as FullNameFragment
                // The two name fields are sent as typed, without trimming, and this branch never
                // clears the loading flag itself.
                fragment.hideKeyboard()
                fragment.setLoading(true)
                fragment.viewModel.handleEvent(
                    NewConversationData(
                        fragment.binding.firstName.text.toString(),
                        fragment.binding.lastName.text.toString()
                    )
                )
            }
            1 -> {
                val fragment = target as PreferredNameFragment
                // The save runs in the fragment's lifecycle scope, so it is cancelled when that
                // lifecycle is destroyed.
                fragment.lifecycleScope.launch { SavePreferredNameTask(fragment).run() }
            }
            2 -> {
                val activity = target as SignalRLogActivity
                val value = activity.getString(R.string.action_clear)
                // Clearing is not run here; the action is attached to the dialog's positive
                // button.
                val clearAction = SignalRLogInitializer(activity, 1)
                val message = "Are you sure you want to clear SignalR log?"
                val actionItem = ActionItem(value, clearAction)
                val value1 = activity.getString(R.string.action_cancel)
                showAlertDialog(
                    activity,
                    message = message,
                    positiveButton = actionItem,
                    negativeButton = ActionItem(value1, NoOpAction.DISMISS)
                )
            }
            else -> {
                // Any actionType other than 0, 1 or 2 lands here, so an unknown value is treated
                // as the workspace-details case.
                val fragment = target as EditWorkspaceDetailsFragment
                val viewModel = fragment.viewModel
                val createAction = CreateWorkspaceAction(viewModel)
                // Launching on the view model's scope and dispatcher lets the submit continue
                // after the menu callback returns; the launch's own scope is passed to
                // GuardedSubmit.
                viewModel.viewModelScope.launch(viewModel.dispatcher) {
                    GuardedSubmit(viewModel, createAction::invoke, null)(this)
                }
            }
        }
        return true
    }
}
