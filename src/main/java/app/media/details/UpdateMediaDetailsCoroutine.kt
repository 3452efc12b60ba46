/*
 * Applies a model's patient data to the details screen: it copies the data into the view model's
 * UI state, sends it to the message sync manager and posts MediaDetailsUpdated, with loading
 * raised while this runs.
 */
package app.media.details

import org.greenrobot.eventbus.EventBus
import sync.MessageSyncManager
import app.conversations.events.MediaDetailsUpdated
import nz.co.dravonia.app.infrastructure.models.MediaDetailsModel
import nz.co.dravonia.app.infrastructure.models.PatientData

internal class UpdateMediaDetailsCoroutine(
    private val viewModel: MediaDetailsViewModel,
    private val model: MediaDetailsModel,
) {
    suspend fun run() {
        viewModel.setLoading(true)
        // With no current state nothing is written, and loading is cleared before returning so the
        // flag is not left on.
        val currentState = viewModel.uiState.value ?: run { viewModel.setLoading(false); return }
        // Missing patient data becomes a new PatientData, so the state, sync and event all get a
        // value.
        val updatedPatientData = model.patientData ?: PatientData()
        val updatedState = currentState.copy(patientData = updatedPatientData)
        viewModel.uiState.value = updatedState
        (viewModel.messageInteractor as MessageSyncManager).updatePhotoDetails(viewModel.mediaId, updatedPatientData)
        EventBus.getDefault().post(MediaDetailsUpdated(viewModel.mediaId, model))
        viewModel.setLoading(false)
    }
}
