package app.connection

import nz.co.dravonia.app.ui.camera.NewMediaPatientData

/**
 * Finds what a waiting media upload was taken for (app.conversation.MediaUploadLookup reads the
 * upload rows).
 */
interface MediaUploadLookupSource {
    /**
     * The patient, consent and media of the uploads stored under [mediaDetailsName], for the
     * conversation [endSessionToken]; null when no upload is stored under that name.
     */
    suspend fun getPatientDataForMedia(mediaDetailsName: String, endSessionToken: String): NewMediaPatientData?
}
