/*
 * Runs a submit step against the store's current state value only when that value is an
 * edit-details state, and sends any throwable from either branch to the optional error callback.
 */
package workspace

import app.conversation4.ViewStateProvider
import app.ui.viewmodel.BaseViewModel
import kotlinx.coroutines.CoroutineScope

class GuardedSubmit(private val store: BaseViewModel, private val onSuccess: suspend (EditWorkspaceDetailsViewState) -> Unit, private val onError: (suspend (Throwable) -> Unit)?) {
    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            // Runs the action only while the details state is current; otherwise emits from the provider.
            val state = store.stateFlow.value
            if (EditWorkspaceDetailsViewState::class.isInstance(state)) {
                onSuccess(state as EditWorkspaceDetailsViewState)
            } else {
                store.emitFromSupplier(ViewStateProvider(store, 22))
            }
        } catch (e: Throwable) {
            // With no error callback, the throwable is dropped here and invoke returns normally,
            // so callers never see the failure.
            onError?.invoke(e)
        }
    }
}
