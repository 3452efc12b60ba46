/*
 * Rebuilds the upload payload for a named media item from locally stored rows, combining every
 * row's media details with the patient fields of the first row.
 */
package app.conversation

import app.connection.MediaUploadLookupSource
import dao.MediaUploadEntityDao
import dao.getPatientDataForMedia
import javax.inject.Inject
import nz.co.dravonia.app.infrastructure.models.PatientData
import nz.co.dravonia.app.ui.camera.NewMediaPatientData

class MediaUploadLookup @Inject constructor(val mediaUploadEntityDao: MediaUploadEntityDao) : MediaUploadLookupSource {

    override suspend fun getPatientDataForMedia(
        mediaDetailsName: String,
        endSessionToken: String,
    ): NewMediaPatientData? {
        val list = mediaUploadEntityDao.getPatientDataForMedia(mediaDetailsName)
        // With no stored rows there is nothing to rebuild, so null is returned before first()
        // could throw.
        if (list.isEmpty()) return null
        val newMediaPatientData = list.map { element -> element.mediaDetails }
        // Patient fields and consentId come from the first row only; with three rows, three media
        // details are kept but rows two and three add no patient data.
        val firstElement = list.first()
        val patientData = PatientData(
            firstElement.uid,
            firstElement.firstName,
            firstElement.lastName,
            firstElement.dob,
            firstElement.gender,
        )
        return NewMediaPatientData(
            newMediaPatientData,
            patientData,
            null,
            firstElement.consentId,
            endSessionToken,
        )
    }
}
