package nz.co.dravonia.app.ui.workspace

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.consent.state.ViewState
import app.ui.binding.WorkspaceRemovedBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import nz.co.dravonia.app.R
import workspace.WorkspaceDetailsViewModel
import workspace.WorkspaceRemovedFragmentBase
import workspace.WorkspaceRemovedStateCollector

/**
 * The page shown once the user has left a workspace: the edit-workspace graph's profileFragment,
 * which EditWorkspaceEventHandler opens after the removal. It lists the e-mail addresses the account
 * keeps (WorkspaceDetailsViewModel's load, drawn by WorkspaceRemovedStateCollector); Done posts the
 * removal's result, on which EditWorkspaceActivity finishes with RESULT_OK. Written from its callers:
 * its Hilt base, its state collector and its branch of the pending R8-merged OnClickDispatcher.
 */
class WorkspaceRemovedFragment : WorkspaceRemovedFragmentBase() {
    val viewModel: WorkspaceDetailsViewModel by viewModels()

    lateinit var binding: WorkspaceRemovedBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = WorkspaceRemovedBinding.bind(inflater.inflate(R.layout.fragment_workspace_removed, container, false))
        binding.done.setOnClickListener {
            requireActivity().supportFragmentManager.setFragmentResult("remove_workspace_request_key", Bundle(0))
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.stateFlow
            .onEach(WorkspaceRemovedStateCollector(this, null) as suspend (ViewState) -> Unit)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
