package app.consent5

import androidx.compose.runtime.MutableState
import androidx.compose.material.ModalBottomSheetState
import nz.co.dravonia.app.infrastructure.models.PatientData

/**
 * Exactly one outcome runs. An empty or null uid sets isUploading, otherwise files trigger
 * sheetState.show(), otherwise onSuccess(null, null) runs.
 */
suspend fun uploadMedia(patientData: PatientData, files: List<Any?>, sheetState: ModalBottomSheetState, onSuccess: (Any?, Any?) -> Unit, isUploading: MutableState<Boolean>) {
    if (patientData.uid.isNullOrEmpty()) {
        isUploading.value = true
    } else if (files.isNotEmpty()) {
        sheetState.show()
    } else onSuccess(null, null)
}
