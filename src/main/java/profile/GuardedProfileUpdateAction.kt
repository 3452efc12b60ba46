/*
 * Calls onSuccess only when the view model's current state is a ProfileViewState; any other state
 * leads to an emission supplied by ViewStateProvider instead.
 */
package profile

import app.ui.viewmodel.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import app.conversation4.ViewStateProvider

class GuardedProfileUpdateAction(
    private val stateFlow: BaseViewModel,
    private val onSuccess: suspend (ProfileViewState) -> Unit,
    private val onError: (suspend (Throwable) -> Unit)?,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Exceptions from onSuccess or from the emission reach onError when it is set, and are
        // dropped when it is null.
        runCatching {
            val state = stateFlow.stateFlow.value
            if (state is ProfileViewState) {
                onSuccess(state)
            } else {
                stateFlow.emitFromSupplier(ViewStateProvider(stateFlow, 10))
            }
        }.onFailure { onError?.invoke(it) }
    }
}
