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
        runCatching {
            // A state that is not a ProfileViewState skips onSuccess and emits from a supplier
            // instead. Without onError, failures are dropped.
            if (stateFlow.stateFlow.value is ProfileViewState) {
                onSuccess(stateFlow.stateFlow.value as ProfileViewState)
            } else {
                stateFlow.emitFromSupplier(ViewStateProvider(stateFlow, 10))
            }
        }.onFailure { onError?.invoke(it) }
    }
}
