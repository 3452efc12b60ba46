/*
 * Runs onLoaded when the current view state is a BasicProfileViewState, and otherwise emits one
 * from ViewStateProvider.
 */
package profile

import app.conversation4.ViewStateProvider
import app.ui.viewmodel.BaseViewModel
import kotlin.coroutines.cancellation.CancellationException

class ProfileStateRefresher(
    private val stateFlow: BaseViewModel,
    private val onLoaded: suspend (BasicProfileViewState) -> Unit,
    private val onError: (suspend (Throwable) -> Unit)?,
) {

    suspend operator fun invoke() {
        try {
            val state = stateFlow.stateFlow.value
            if (state is BasicProfileViewState) {
                onLoaded.invoke(state)
            } else {
                stateFlow.emitFromSupplier(ViewStateProvider(stateFlow, 10))
            }
        } catch (error: Throwable) {
            // This check comes before onError, so a cancelled coroutine stays cancelled instead of
            // being reported as a failure.
            if (error is CancellationException) throw error
            onError?.invoke(error)
        }
    }
}
