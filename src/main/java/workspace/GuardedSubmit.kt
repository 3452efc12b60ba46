package workspace

import app.conversation4.ViewStateProvider
import app.ui.viewmodel.BaseViewModel
import kotlinx.coroutines.CoroutineScope

class GuardedSubmit(private val store: BaseViewModel, private val onSuccess: suspend (EditWorkspaceDetailsViewState) -> Unit, private val onError: (suspend (Throwable) -> Unit)?) {
    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            // Runs the action only while the details state is current; otherwise emits from the provider.
            if (EditWorkspaceDetailsViewState::class.isInstance(store.stateFlow.value)) {
                // The state value is read a second time here rather than reused from the check.
                onSuccess(store.stateFlow.value as EditWorkspaceDetailsViewState)
            } else {
                store.emitFromSupplier(ViewStateProvider(store, 22))
            }
        } catch (e: Throwable) {
            // With no onError handler, any failure is dropped silently.
            onError?.invoke(e)
        }
    }
}
