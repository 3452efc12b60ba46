/*
 * Reads the view model's current state once, hands it to onSuccess if it is a ProfileViewState,
 * and otherwise has the view model emit from ViewStateProvider.
 */
package profile

import app.ui.viewmodel.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import app.conversation4.ViewStateProvider

class GuardedProfileFetchAction(
    private val stateFlow: BaseViewModel,
    private val onSuccess: suspend (ProfileViewState) -> Unit,
    private val onError: (suspend (Throwable) -> Unit)?,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // A failure in either branch is passed to onError if one was given, and is swallowed
        // otherwise.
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
