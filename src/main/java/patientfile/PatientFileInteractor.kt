package patientfile

import android.net.Uri

/**
 * Gets a patient file's document onto the device for the viewer: each call gives the local
 * [Uri] of the downloaded (or already cached) PDF.
 */
interface PatientFileInteractor {
    /**
     * The local copy of patient file [fileId], downloaded if it is not cached yet; [conversationId]
     * and [messageId], when given, say where the file was opened from. A failed download is a
     * failure.
     */
    suspend fun fetchFile(fileId: String, conversationId: String?, messageId: String?): Result<Uri>

    /** The local copy of patient file [fileId]; throws when it cannot be downloaded. */
    suspend fun fetchPatientFile(fileId: String): Uri
}
