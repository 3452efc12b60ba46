package workspace

import android.view.MenuItem
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import nz.co.dravonia.app.ui.workspace.EditWorkspaceDetailsFragment

/**
 * The save item of the workspace details menu: submits the edited details (CreateWorkspaceAction)
 * through the view model's guarded submit. This is the EditWorkspaceDetailsFragment branch of the
 * R8-merged profile.MenuClickListener.
 */
class SaveWorkspaceDetailsClickListener(
    private val fragment: EditWorkspaceDetailsFragment,
) : MenuItem.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        val viewModel = fragment.viewModel
        val createAction = CreateWorkspaceAction(viewModel)
        // Runs in viewModelScope so submission continues across fragment view recreation.
        viewModel.viewModelScope.launch(viewModel.dispatcher) {
            GuardedSubmit(viewModel, createAction::invoke, null)()
        }
        // The click is always handled.
        return true
    }
}
