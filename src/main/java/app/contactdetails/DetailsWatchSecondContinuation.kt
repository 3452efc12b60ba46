/*
 * Checks the current view state once; if it is contact details it goes to onMatch, otherwise the
 * view model emits from a ViewStateProvider built with 9.
 */
package app.contactdetails

import app.conversation4.ViewStateProvider
import app.ui.viewmodel.BaseViewModel

internal suspend fun detailsWatchSecond(vm: BaseViewModel, onMatch: suspend (ContactDetailsViewState) -> Unit, onFailure: (suspend (Throwable) -> Unit)?) {
    try {
        val state = vm.stateFlow.value
        if (state is ContactDetailsViewState) { onMatch(state); return }
        vm.emitFromSupplier(ViewStateProvider(vm, 9))
    } catch (t: Throwable) {
        // Anything thrown reaches onFailure when it is given; if it is null, the throwable is
        // ignored.
        onFailure?.invoke(t)
    }
}
