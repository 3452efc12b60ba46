/*
 * Applies workspace-details updates to a details fragment in one of two modes. One mode writes a
 * view state into the fragment's text fields, save button, progress bar and optional rows. The
 * other takes a one-shot workspace action result and answers it with a toast and closing the
 * activity, an alert dialog, or a snackbar.
 */
package workspace

import android.app.Activity
import android.content.Context
import app.chat.externalchat.OneShotValue
import app.welcome.workspace.ViewState
import app.welcome.workspace.WorkspaceAccessDenied
import app.welcome.workspace.WorkspaceAccessRestricted
import app.welcome.workspace.WorkspaceActionFailed
import app.welcome.workspace.WorkspaceActionState
import app.welcome.workspace.WorkspaceCreated
import nz.co.dravonia.app.infrastructure.utils.ActionItem
import nz.co.dravonia.app.infrastructure.utils.showAlertDialog
import nz.co.dravonia.app.infrastructure.utils.showSnackbar
import nz.co.dravonia.app.infrastructure.utils.showToast
import nz.co.dravonia.app.ui.workspace.RalnoRelDetailsFragment

/**
 * A kind of 0 treats the argument as a ViewState. Any other kind treats it as a OneShotValue
 * holding a WorkspaceActionState, so a kind that doesn't match the argument makes the cast throw.
 */
class JoinDetailsRenderer(private val kind: Int, private val fragment: RalnoRelDetailsFragment) : (Any?) -> Unit {
    override fun invoke(obj: Any?) {
        val fragment = this.fragment
        when (kind) {
            0 -> {
                val viewState = obj as ViewState
                val fragment2 = fragment
                // When no workspace or department is selected, the fields fall back to fixed
                // string resources.
                fragment2.binding.workspaceEditText.setText(viewState.selectedWorkspace?.name ?: fragment2.getString(2132018013))
                fragment2.binding.departmentEditText.setText(viewState.selectedDepartment?.name ?: fragment2.getString(2132018014))
                // Saving is enabled only once a workspace is selected; a missing department does
                // not block it.
                fragment2.binding.save.setEnabled(viewState.selectedWorkspace != null)
                val binding = fragment2.binding
                // These are Android visibility codes: 0 is VISIBLE, 4 INVISIBLE and 8 GONE. While
                // loading, the save button becomes invisible rather than gone, so it keeps its
                // space while the progress bar shows.
                binding.save.setVisibility(if (viewState.loading) 4 else 0)
                fragment2.binding.progressBar.setVisibility(if (viewState.loading) 0 else 8)
                // The position and department rows appear only once a workspace is selected. The
                // two checks are written in opposite forms but give the same result.
                fragment2.binding.positionLayout.setVisibility(if (viewState.selectedWorkspace != null) 0 else 8)
                fragment2.binding.departmentLayout.setVisibility(if (viewState.selectedWorkspace == null) 8 else 0)
            }
            else -> {
                // take() consumes the one-shot value. A null result means there is nothing to
                // handle, so the method returns without showing anything.
                val workspaceAction = (obj as OneShotValue<*>).take() as WorkspaceActionState?
                if (workspaceAction == null) return
                val fragment3 = fragment
                // This fallback text is used by both dialog branches when the action carries no
                // message.
                val string = fragment3.getString(2132017599)
                if (workspaceAction == WorkspaceCreated) {
                    fragment3.showToast(2132019156)
                    val activity: Activity = fragment3.requireActivity()
                    // -1 is Activity.RESULT_OK, which is reported to the caller before the
                    // activity closes.
                    activity.setResult(-1)
                    activity.finish()
                } else if (workspaceAction is WorkspaceAccessDenied) {
                    val message = workspaceAction.message ?: string
                    val string2 = fragment3.getString(2132018139)
                    val requireContext: Context = fragment3.requireContext()
                    val string3 = fragment3.getString(2132017557)
                    // The dialog's single action uses NoOpAction(0) as its handler.
                    showAlertDialog(requireContext, message, string2, ActionItem(string3, NoOpAction(0)))
                } else if (workspaceAction is WorkspaceAccessRestricted) {
                    val message2 = workspaceAction.message ?: string
                    val string4 = fragment3.getString(2132017612)
                    val requireContext2: Context = fragment3.requireContext()
                    val string5 = fragment3.getString(2132017557)
                    showAlertDialog(requireContext2, message2, string4, ActionItem(string5, NoOpAction(0)))
                } else if (workspaceAction is WorkspaceActionFailed) {
                    // A failure passes its message straight through, with no fallback text.
                    showSnackbar(0, fragment3, workspaceAction.message)
                }
            }
        }
    }
}
