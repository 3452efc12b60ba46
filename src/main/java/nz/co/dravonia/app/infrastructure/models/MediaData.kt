/*
 * Immutable media record linking a file and optional thumbnail to optional patient and consent
 * data.
 */
package nz.co.dravonia.app.infrastructure.models

import java.util.Date

import nz.co.dravonia.app.infrastructure.models.response.MediaType
import nz.co.dravonia.app.infrastructure.utils.getCurrentUtcDate

/**
 * The createdOnUtc default is evaluated on each construction, so an omitted timestamp is the
 * creation time.
 */
data class MediaData(
    val patientData: PatientData? = null,
    val consentId: String? = null,
    val description: String? = null,
    val createdOnUtc: Date = getCurrentUtcDate(),
    val media: Media,
    val mediaType: MediaType,
    val isImported: Boolean,
    val thumbnail: Thumbnail? = null
) {
    data class Media(val fileName: String, val mimeType: String)
    data class Thumbnail(val fileName: String, val mimeType: String)
}
