package app.welcome.workspace

import androidx.core.view.isVisible
import app.ui.adapters.IdNameAdapter
import nz.co.dravonia.app.databinding.FragmentWorkspaceSelectBinding

/**
 * Shows the workspace search state on the workspace select screen (branch 2 of the merged
 * ProfileEventHandler): the progress bar while no result has arrived yet ([Initial]), the list once
 * a [WorkspacesResult] is there. The workspaces are handed to the adapter only with a result, so
 * earlier states keep the adapter's current list.
 */
class WorkspaceSearchStateRenderer(
    private val binding: FragmentWorkspaceSelectBinding,
    private val adapter: IdNameAdapter,
) : (SearchState) -> Unit {
    override fun invoke(state: SearchState) {
        binding.progressBar.isVisible = state is Initial
        binding.recyclerView.isVisible = state is WorkspacesResult
        if (state is WorkspacesResult) {
            adapter.submitList(state.workspaces)
        }
    }
}
