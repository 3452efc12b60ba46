/*
 * Marks the current details state as loading and forwards any invitation code to the workspace
 * repository. It then starts a coroutine in the view model's scope and sends the workspace-list
 * event.
 */
package workspace

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

class JoinCodeExchange(private val viewModel: EditWorkspaceDetailsViewModel) {
    // The passed state is not used; the view model's current state is read instead.
    suspend operator fun invoke(viewState: EditWorkspaceDetailsViewState) {
        val state = viewModel.state as EditWorkspaceDetailsViewState
        viewModel.updateState { current: Any? -> (current as EditWorkspaceDetailsViewState).withFlags(loading = true) }
        // Null when there is no URI, it does not parse as an HTTP URL, or it has no code
        // parameter; for example, a URI ending in ?code=abc gives abc. When null, the repository
        // is not called.
        val code = state.invitationUri?.toHttpUrlOrNull()?.queryParameter("code")
        if (code != null) {
            viewModel.workspaceRepository.updateInvitationUri(code)
        }
        // The launched block is not awaited, so the event below is sent without waiting for it.
        viewModel.viewModelScope.launch { LoadCurrentWorkspaceCoroutine(viewModel) }
        viewModel.sendEvent(WorkspaceListAction.INSTANCE)
    }
}
