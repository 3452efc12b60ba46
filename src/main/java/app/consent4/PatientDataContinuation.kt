/*
 * Suspending step that asks the form state whether patient data is ready. On success it passes the
 * current patient data and the selected workspace's id to the result callback.
 */
package app.consent4

import androidx.compose.runtime.MutableState
import app.sync.WorkspaceOption
import kotlinx.coroutines.CoroutineScope
import nz.co.dravonia.app.infrastructure.models.PatientData

class PatientDataContinuation(
    private val state: ConsentFormState,
    private val onResult: Function2<PatientData, String, Unit>,
    private val workspaceIdState: MutableState<WorkspaceOption>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = state.hasPatientDataLoaded()
        // The result is only handed on when the save succeeded
        if (result.isSuccess) {
            // A null or non-PatientData value in the state makes this cast throw.
            val patientData = state.patientDataData.value as PatientData
            val clinicId = workspaceIdState.value.id
            onResult(patientData, clinicId)
        }
    }
}
