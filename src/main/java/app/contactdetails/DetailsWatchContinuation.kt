/*
 * Checks the current view state once; if it is contact details, onMatch gets it, otherwise the
 * view model emits from a ViewStateProvider built with 6.
 */
package app.contactdetails

import app.conversation4.ViewStateProvider
import app.ui.viewmodel.BaseViewModel

private suspend fun detailsWatch(vm: BaseViewModel, onMatch: suspend (ContactDetailsViewState) -> Unit, onFailure: (suspend (Throwable) -> Unit)?) {
    try {
        val state = vm.stateFlow.value
        if (state is ContactDetailsViewState) { onMatch(state); return }
        vm.emitFromSupplier(ViewStateProvider(vm, 6))
    } catch (t: Throwable) {
        // Catches throwables from onMatch or the emission; if onFailure is null they are dropped
        // silently.
        onFailure?.invoke(t)
    }
}
