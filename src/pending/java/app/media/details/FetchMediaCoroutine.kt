/*
 * Sends patient data for a media item through the export use case, with loading raised while the
 * call runs.
 */
package app.media.details

import sync.MediaExportUseCase
import nz.co.dravonia.app.infrastructure.models.PatientData

internal class FetchMediaCoroutine(
    private val viewModel: MediaDetailsViewModel,
    private val data: PatientData,
    private val patientId: String,
    private val mediaId: String,
) {
    suspend fun run() {
        viewModel.setLoading(true)
        // Passes both the view model's mediaId and the mediaId given to this object.
        val result = (viewModel.updateMediaDetailsInteractor as MediaExportUseCase).updateMediaDetails(viewModel.mediaId, data, patientId, mediaId)
        result.onSuccess {
            // On success, the returned value replaces the UI state; on failure, export is marked
            // complete instead.
            viewModel.updateUiState(it)
        }
        result.onFailure {
            viewModel.setExportComplete(true)
        }
        viewModel.setLoading(false)
    }
}
