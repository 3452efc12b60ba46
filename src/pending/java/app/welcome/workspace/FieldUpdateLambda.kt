package app.welcome.workspace

import app.util4.WorkspaceEvent

class FieldUpdateLambda(
    private val source: WorkspaceEvent,
    private val kind: Int
): Function1<ViewState, ViewState> {
    /**
     * kind selects the field to set, and source must be the matching event type or the cast throws
     * ClassCastException.
     */
    override fun invoke(state: ViewState): ViewState {
        return when (kind) {
            // Choosing a workspace always resets the department to null.
            0 -> state.copy(selectedWorkspace = (source as WorkspaceSelected).workspace, selectedDepartment = null)
            1 -> state.copy(selectedDepartment = (source as DepartmentSelected).department)
            else -> state.copy(position = (source as PositionEntered).position)
        }
    }
}
