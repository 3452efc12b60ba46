/*
 * Checks the current view state once; if it is a ContactDetailsViewState onMatch gets it, else the
 * view model emits from a ViewStateProvider built with 7.
 */
package app.contactdetails

import app.conversation4.ViewStateProvider
import app.ui.viewmodel.BaseViewModel

private suspend fun detailsWatchRetry(vm: BaseViewModel, onMatch: suspend (ContactDetailsViewState) -> Unit, onFailure: (suspend (Throwable) -> Unit)?) {
    try {
        val state = vm.stateFlow.value
        // Returning here skips the emission, so only one of the two paths runs per call.
        if (state is ContactDetailsViewState) { onMatch(state); return }
        vm.emitFromSupplier(ViewStateProvider(vm, 7))
    } catch (t: Throwable) {
        onFailure?.invoke(t)
    }
}
