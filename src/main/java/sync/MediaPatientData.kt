package sync

import app.repository2.MediaRepository
import nz.co.dravonia.app.infrastructure.models.PatientData
import nz.co.dravonia.app.ui.camera.NewMediaPatientData

/**
 * The patient data stored with the waiting upload of the media file [fileName] (an upload row is
 * named after its file), for the conversation [conversationId]; null when no such upload is stored.
 * The patient and consent come from the first matching row, the media details from every matching
 * row.
 */
suspend fun MediaRepository.getPatientDataForMedia(fileName: String, conversationId: String): NewMediaPatientData? {
    val uploads = loadAllUploads().filter { it.name == fileName }
    val first = uploads.firstOrNull() ?: return null
    return NewMediaPatientData(
        uploads.map { it.mediaDetails },
        PatientData(first.uid, first.firstName, first.lastName, first.dob, first.gender),
        null,
        first.consentId,
        conversationId,
    )
}
