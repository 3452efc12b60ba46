package workspace

import android.view.View
import nz.co.dravonia.app.ui.workspace.EditWorkspaceDetailsFragment

/**
 * The workspace details screen's avatar click: opens the edited workspace (its profile screen)
 * through the navigator. This is the EditWorkspaceDetailsFragment branch of the R8-merged
 * app.dialog.OnClickDispatcher, whose openWorkspace(navigator, context, workspaceId) is the
 * navigator's openWorkspaceProfile.
 */
class OpenWorkspaceClickListener(
    private val fragment: EditWorkspaceDetailsFragment,
) : View.OnClickListener {

    override fun onClick(view: View) {
        fragment.navigator.openWorkspaceProfile(fragment.requireContext(), fragment.navArgs.companyID)
    }
}
