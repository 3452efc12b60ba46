package workspace

import app.ui.viewmodel.BaseViewModel
import workspace.EditWorkspaceDetailsViewModel.EditWorkspaceDetailsViewState

suspend fun GuardedInvokeCoroutine(
    vm: BaseViewModel,
    onMatch: suspend (EditWorkspaceDetailsViewState) -> Unit,
    onError: (suspend (Throwable) -> Unit)? = null,
) {
    try {
        // onMatch runs only for the workspace state; any other state is replaced by a default one.
        when (val s = vm.stateFlow.value) {
            is EditWorkspaceDetailsViewState -> onMatch(s)
            else -> vm.emitFromSupplier { EditWorkspaceDetailsViewState() }
        }
    } catch (t: Throwable) {
        // If onError is null, the throwable is dropped.
        onError?.invoke(t)
    }
}
