package profile

import app.conversation4.ViewStateProvider
import app.ui.viewmodel.BaseViewModel

class ProfileStateRefresher(
    private val stateFlow: BaseViewModel,
    private val onLoaded: suspend (BasicProfileViewState) -> Unit,
    private val onError: (suspend (Throwable) -> Unit)?,
) {

    suspend operator fun invoke() {
        try {
            // onLoaded runs only when the current state is a BasicProfileViewState; otherwise the
            // state is re-emitted instead.
            if (stateFlow.stateFlow.value is BasicProfileViewState) {
                onLoaded.invoke(stateFlow.stateFlow.value as BasicProfileViewState)
            } else {
                stateFlow.emitFromSupplier(ViewStateProvider(stateFlow, 10))
            }
        } catch (error: Throwable) {
            // With a null onError, failures are swallowed.
            onError?.invoke(error)
        }
    }
}
