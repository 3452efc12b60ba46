/*
 * Checks the current view state once; if it is a ContactDetailsViewState it goes to onMatch,
 * otherwise an emission from a ViewStateProvider built with 8 starts.
 */
package app.contactdetails

import app.conversation4.ViewStateProvider
import app.ui.viewmodel.BaseViewModel

internal suspend fun detailsWatchAlt(vm: BaseViewModel, onMatch: suspend (ContactDetailsViewState) -> Unit, onFailure: (suspend (Throwable) -> Unit)?) {
    try {
        val state = vm.stateFlow.value
        if (state is ContactDetailsViewState) { onMatch(state); return }
        vm.emitFromSupplier(ViewStateProvider(vm, 8))
    } catch (t: Throwable) {
        // Catches anything thrown, including by onMatch; if onFailure is null, the error is
        // dropped.
        onFailure?.invoke(t)
    }
}
