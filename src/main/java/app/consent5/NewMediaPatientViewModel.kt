/*
 * Holds screen state for new-media patient details: the editable data, a submitting flag and
 * workspace choices; savePatientData uploads the currently held patientData and returns the
 * interactor's Result.
 */
package app.consent5

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.storage.PatientDataInteractor
import app.storage.WorkspaceInteractor
import nz.co.dravonia.app.ui.camera.NewMediaPatientData

class NewMediaPatientViewModel(
    newMediaPatientData: NewMediaPatientData,
    workspaceInteractor: WorkspaceInteractor,
    private val patientDataInteractor: PatientDataInteractor
) : ViewModel() {

    val patientDataState = mutableStateOf(newMediaPatientData)

    val isSubmitting = mutableStateOf(false)

    val workspaceFlow = workspaceInteractor.getWorkspaceFlow().toWorkspaceChoices()

    suspend fun savePatientData(): Result<*> {
        // The !! throws if no patientData has been set yet, so it must be filled in before saving.
        val patientData = patientDataState.value.patientData!!
        return patientDataInteractor.uploadPatientData(patientData)
    }
}
