package workspace

import nz.co.dravonia.app.ui.workspace.EditWorkspaceDetailsFragment
import reactivecircus.flowbinding.android.widget.textChanges
import ui.signup.profile.TextChangeListener

/**
 * Skips the initial text, so only edits made after collection starts reach the position
 * listener (kind 1, the edit-workspace screen).
 */
suspend fun EditWorkspaceDetailsFragment.checkWorkspaceName() {
    binding
        .position
        .textChanges()
        .skipInitialValue()
        .collect(TextChangeListener(this, 1))
}
