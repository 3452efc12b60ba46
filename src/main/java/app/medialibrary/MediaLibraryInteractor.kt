package app.medialibrary

import nz.co.dravonia.app.ui.camera.NewMediaPatientData

/**
 * Uploads captured or imported media to the secure media library.
 */
interface MediaLibraryInteractor {
    /** Queues the media of [patientData] for upload. */
    suspend fun enqueueUpload(patientData: NewMediaPatientData)
}
