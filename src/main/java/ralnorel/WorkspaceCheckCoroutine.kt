package ralnorel

import nz.co.dravonia.app.clean.presentation.workspace.RalnoRelConfirmEmailFragment

/**
 * Coroutine that runs the workspace check of the fragment's view model with the fragment's code.
 */
class WorkspaceCheckCoroutine(private val fragment: RalnoRelConfirmEmailFragment) {

    suspend operator fun invoke() {
        // Suspends until the check finishes. The outcome arrives through the view model's state,
        // not as a return value.
        val viewModel: WorkspaceViewModel = fragment.workspaceViewModel
        viewModel.checkWorkspaceJoin(fragment.email)
    }
}
