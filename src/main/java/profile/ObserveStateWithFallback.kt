/*
 * Reads the view model's current state once rather than collecting it. A BasicProfileViewState is
 * handed to onEach; any other state makes the view model emit from a ViewStateProvider.
 * Cancellation is rethrown so coroutine cancellation still propagates. Other errors go to onCatch,
 * or are dropped when it is null.
 */
package profile

import app.conversation4.ViewStateProvider
import app.ui.viewmodel.BaseViewModel
import kotlin.coroutines.cancellation.CancellationException

internal class ObserveStateWithFallback(
    private val vm: BaseViewModel,
    private val onEach: suspend (BasicProfileViewState) -> Unit,
    private val onCatch: (suspend (Throwable) -> Unit)?,
) {


    suspend fun run() {
        try {
            val state = vm.stateFlow.value
            if (BasicProfileViewState::class.isInstance(state)) {
                onEach(state as BasicProfileViewState)
            } else {
                vm.emitFromSupplier(
                    ViewStateProvider(
                        vm,
                        10
                    )
                )
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            onCatch?.invoke(e)
        }
    }
}
