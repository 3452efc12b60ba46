package app.media2

import kotlinx.coroutines.CoroutineScope

import app.conversation4.ViewStateProvider
import app.ui.viewmodel.BaseViewModel

// Same pattern as GuardedViewStateAction, but falls back to
// ViewStateProvider kind 5.
class GuardedViewStateFallback(
    private val state: BaseViewModel,
    private val onSuccess: suspend (PhotoEditViewState) -> Unit,
    private val onFailure: (suspend (Throwable) -> Unit)?,
) : suspend (CoroutineScope) -> Unit {
    /** Launched as a coroutine (the scope is not read). */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend fun invoke() {
        try {
            val value = state.stateFlow.value
            if (value is PhotoEditViewState) {
                onSuccess(value)
            } else {
                // Kind 5 is the only difference from GuardedViewStateAction.
                state.emitFromSupplier(ViewStateProvider(state, 5))
            }
        } catch (t: Throwable) {
            // Errors, including those from onSuccess, are dropped when onFailure is null.
            onFailure?.invoke(t)
        }
    }
}
