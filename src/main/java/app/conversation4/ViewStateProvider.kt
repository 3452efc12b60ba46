package app.conversation4

import app.consent.state.ViewEventBadOrWrongState
import app.ui.viewmodel.BaseViewModel

class ViewStateProvider(val stateHolder: BaseViewModel, val kind: Int):() -> ViewEventBadOrWrongState
{
    fun createViewState() : ViewEventBadOrWrongState
    {
        // Builds a new state from stateFlow's current value on every call. kind is never read.
        return ViewEventBadOrWrongState(stateHolder.stateFlow.value)
    }
    override operator fun invoke(): ViewEventBadOrWrongState
    {
        return createViewState()
    }
}
