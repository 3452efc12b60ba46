/*
 * Applies one workspace form event to a ViewState, returning a new state that carries the value
 * the event holds.
 */
package app.welcome.workspace

import app.util4.WorkspaceEvent

class FieldUpdateLambda(
    private val source: WorkspaceEvent,
    private val kind: Int
): Function1<ViewState, ViewState> {
    override fun invoke(state: ViewState): ViewState {
        // kind picks the event type: 0 workspace, 1 department, any other position; a mismatched
        // event throws ClassCastException.
        return when (kind) {
            0 -> ViewState.`copy$default`(state, (source as WorkspaceSelected).workspace, null, null, false, 12)
            1 -> ViewState.`copy$default`(state, null, (source as DepartmentSelected).department, null, false, 13)
            else -> ViewState.`copy$default`(state, null, null, (source as PositionEntered).position, false, 11)
        }
    }
}
