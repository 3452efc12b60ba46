package app.consent5

import androidx.compose.runtime.MutableState
import app.sync.T1_2
import nz.co.dravonia.app.infrastructure.models.PatientData

/**
 * Exactly one outcome runs. An empty or null uid sets isUploading, otherwise files trigger
 * sheetState.d(), otherwise onSuccess(null, null) runs.
 */
suspend fun uploadMedia(patientData: PatientData, files: List<Any?>, sheetState: T1_2, onSuccess: (Any?, Any?) -> Unit, isUploading: MutableState<Boolean>) {
    if (patientData.uid.isNullOrEmpty()) {
        isUploading.value = true
    } else if (files.isNotEmpty()) {
        sheetState.d()
    } else onSuccess(null, null)
}
