package profile

import app.conversation4.ViewStateProvider
import app.ui.viewmodel.BaseViewModel

/**
 * Runs [collector] with the current state if it is a ProfileViewState, otherwise updates the state.
 * Any error goes to [onError].
 */
class ProfileStateCoroutine(
    private val viewModel: BaseViewModel,
    private val collector: suspend (ProfileViewState) -> Unit,
    private val onError: (suspend (Throwable) -> Unit)?
) {

    suspend operator fun invoke() {
        try {
            // The state is read once and the same value is checked and cast.
            val state = viewModel.stateFlow.value
            if (ProfileViewState::class.isInstance(state)) {
                collector(state as ProfileViewState)
            } else {
                viewModel.emitFromSupplier(ViewStateProvider(viewModel, 13))
            }
        } catch (e: Throwable) {
            // Any Throwable from the check, the collector or the update goes to onError. With a
            // null onError it is dropped.
            onError?.invoke(e)
        }
    }
}
