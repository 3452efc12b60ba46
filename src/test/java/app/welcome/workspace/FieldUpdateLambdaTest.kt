package app.welcome.workspace

import app.util4.WorkspaceEvent
import nz.co.dravonia.app.infrastructure.models.IDName
import org.junit.Assert.assertEquals
import org.junit.Test

/** Join workspace at onboarding: the details form keeps each answer, and a new workspace clears the department. */
class FieldUpdateLambdaTest {
    private val ward = IDName("w1", "City Hospital")
    private val clinic = IDName("w2", "Hill Clinic")
    private val icu = IDName("d1", "ICU")

    // The way the details view model folds each event into its state.
    private fun ViewState.on(event: WorkspaceEvent) = FieldUpdateLambda(event, when (event) {
        is WorkspaceSelected -> 0
        is DepartmentSelected -> 1
        else -> 2
    }).invoke(this)

    @Test
    fun answersAccumulateAndANewWorkspaceClearsTheDepartment() {
        val filled = ViewState(null, null, null, false)
            .on(WorkspaceSelected(ward)).on(DepartmentSelected(icu)).on(PositionEntered("Charge nurse"))
        assertEquals(ViewState(ward, icu, "Charge nurse", false), filled)

        val sending = FlagToggleLambda.ENABLED(filled)
        assertEquals(ViewState(ward, icu, "Charge nurse", true), sending)
        assertEquals(ViewState(clinic, null, "Charge nurse", false),
            FlagToggleLambda.DISABLED(sending).on(WorkspaceSelected(clinic)))
    }
}
