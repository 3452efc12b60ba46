/*
 * Runs onSuccess with the view model's current state when it is a ProfileViewState; otherwise it
 * has the view model emit a state built by ViewStateProvider.
 */
package profile

import app.ui.viewmodel.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import app.conversation4.ViewStateProvider

class GuardedProfileAction(
    private val stateFlow: BaseViewModel,
    private val onSuccess: suspend (ProfileViewState) -> Unit,
    private val onError: (suspend (Throwable) -> Unit)?,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Any Throwable from either branch, including one from onSuccess, goes to onError, or is
        // dropped when onError is null.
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
