/*
 * Holds the patient form's observable state and sends it on request: loadPatientData pushes the
 * current patientDataState value through uploadPatientData while isLoading is raised, and
 * workspaceState exposes the workspace as selection choices.
 */
package app.consent4

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.Flow
import selection.SelectionItem
import app.storage.PatientDataInteractor
import app.storage.WorkspaceInteractor
import nz.co.dravonia.app.infrastructure.models.PatientData

class PatientDataViewModel(workspaceInteractor: WorkspaceInteractor, val patientDataInteractor: PatientDataInteractor) : ViewModel() {
    val patientDataState: MutableState<PatientData> = mutableStateOf(PatientData())
    val isLoading: MutableState<Boolean> = mutableStateOf(false)
    val workspaceState: Flow<List<SelectionItem>> = workspaceInteractor.observeWorkspace().toConsentFormChoices()

    /**
     * Returns the upload's Result unchanged; isLoading is true only between the two assignments
     * around the call.
     */
    suspend fun loadPatientData(): Result<Any?> {
        isLoading.value = true
        val patientData = patientDataInteractor.uploadPatientData(patientDataState.value)
        isLoading.value = false
        return patientData
    }
}
