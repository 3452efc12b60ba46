/*
 * Holds one media item's summary fields; optional fields default to null and the three flags to
 * false, so callers may omit them.
 */
package nz.co.dravonia.app.infrastructure.models.response

import java.util.Date

data class MediaResponseModel(
    val id: String,
    var url: String,
    val mediaType: MediaType,
    val thumbnailUrl: String? = null,
    val fileName: String?,
    val deletedOnUtc: Date? = null,
    val createdOn: Date,
    val creator: ContactResponseModel,
    var patientData: PatientDataResponseModel? = null,
    var consentId: String? = null,
    val isDeleted: Boolean = false,
    val isImported: Boolean = false,
    val hasOverlay: Boolean = false,
    val description: String? = null
)
