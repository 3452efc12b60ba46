/*
 * Holds one media item's full details as a data class; patient data, consent, description and MIME
 * type may be null.
 */
package nz.co.dravonia.app.infrastructure.models.response

import java.util.Date

data class MediaDetailsResponse(
    val id: String,
    val patientData: PatientDataResponseModel?,
    val consent: ConsentFormResponseModel?,
    val url: String,
    val mediaType: MediaType,
    val createdOn: Date,
    val creator: ImageEditorResponseModel,
    val modifiedBy: ArrayList<ModifiedByResponseModel>,
    val isImported: Boolean,
    val hasOverlay: Boolean,
    val description: String?,
    val mimeType: String?
)
