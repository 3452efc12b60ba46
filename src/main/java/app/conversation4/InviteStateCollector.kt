package app.conversation4

import app.ui.viewmodel.BaseViewModel
import kotlin.coroutines.cancellation.CancellationException

class InviteStateCollector(val viewModel: BaseViewModel, val onLoaded: suspend (ConversationInviteViewState) -> Unit, val onError: (suspend (Throwable) -> Unit)?) {
    suspend fun run() {
        try {
            // An already loaded invite state is delivered straight away. Any other state is
            // reported as an event carrying the unexpected state.
            val state = viewModel.stateFlow.value
            if (state is ConversationInviteViewState) {
                onLoaded(state)
            } else {
                viewModel.emitFromSupplier(ViewStateProvider(viewModel, 0))
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // Any failure other than cancellation, including one thrown by onLoaded, goes to onError. With no onError it
            // is dropped.
            if (onError != null) onError.invoke(e)
        }
    }
}
