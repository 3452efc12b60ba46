package app.media2

import nz.co.dravonia.app.ui.camera.MediaDetails
import nz.co.dravonia.app.ui.camera.MediaManageFragment
import nz.co.dravonia.app.ui.camera.NewMediaPatientData
import java.util.ArrayList
import java.util.UUID

// Builds the details of every item that has a displayed path and
// sends them with the patient data as a NewMediaConsent event.
class SubmitMediaCoroutine(
    private val fragment: MediaManageFragment,
) {
    suspend operator fun invoke() {
        val viewModel = fragment.viewModel
        // The path is read once, before the items are built.
        val path = fragment.viewModel.lastMediaPath
        // The filter runs before mapIndexed, so order counts only the kept items. Items with
        // paths at positions 0 and 2 get 0 and 1. Each call makes fresh UUID file names, so repeat
        // submits never share one.
        val items = fragment.viewModel.mediaItems.value
            .filter { it.displayedMediaPath != null }
            .mapIndexed { idx, e ->
                MediaDetails(
                    fileName = UUID.randomUUID().toString(),
                    filePath = e.displayedMediaPath!!,
                    importFilePath = e.galleryFilePath,
                    description = e.description,
                    imported = e.isImported,
                    deleteAfterUpload = e.deleteAfterUpload,
                    order = idx,
                )
            }
        viewModel.mediaEvents.emit(
            NewMediaConsent(
                NewMediaPatientData(
                    mediaDetails = ArrayList(items),
                    patientData = viewModel.mediaData.patientData,
                    consent = viewModel.mediaData.consent,
                    consentId = viewModel.mediaData.consentId,
                    conversationId = path,
                )
            )
        )
    }
}
