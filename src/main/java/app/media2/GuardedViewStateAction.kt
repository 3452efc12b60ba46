package app.media2

import kotlinx.coroutines.CoroutineScope

import app.conversation4.ViewStateProvider
import app.ui.viewmodel.BaseViewModel

// Runs [onSuccess] when the current state is a PhotoEditViewState,
// otherwise emits through ViewStateProvider kind 4. Any failure is
// passed to [onFailure] when one is given.
class GuardedViewStateAction(
    private val state: BaseViewModel,
    private val onSuccess: suspend (PhotoEditViewState) -> Unit,
    private val onFailure: (suspend (Throwable) -> Unit)?,
) : suspend (CoroutineScope) -> Unit {
    /** Launched as a coroutine (the scope is not read). */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    /**
     * Failures from reading state, onSuccess or the emit all end in the catch.
     */
    suspend fun invoke() {
        try {
            val value = state.stateFlow.value
            if (value is PhotoEditViewState) {
                onSuccess(value)
            } else {
                state.emitFromSupplier(ViewStateProvider(state, 4))
            }
        } catch (t: Throwable) {
            // With no onFailure, the error is dropped silently.
            onFailure?.invoke(t)
        }
    }
}
