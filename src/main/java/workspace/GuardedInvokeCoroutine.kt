package workspace

import app.ui.viewmodel.BaseViewModel

suspend fun GuardedInvokeCoroutine(
    vm: BaseViewModel,
    onMatch: suspend (EditWorkspaceDetailsViewState) -> Unit,
    onError: (suspend (Throwable) -> Unit)? = null,
) {
    try {
        // onMatch runs only for the workspace state; any other state is replaced by a default one
        // (the same empty state EditWorkspaceDetailsViewModel.updateState starts from).
        when (val s = vm.stateFlow.value) {
            is EditWorkspaceDetailsViewState -> onMatch(s)
            else -> vm.setState(EditWorkspaceDetailsViewState(null, null, null, null, "", false, false, false, false, null, false))
        }
    } catch (t: Throwable) {
        // If onError is null, the throwable is dropped.
        onError?.invoke(t)
    }
}
