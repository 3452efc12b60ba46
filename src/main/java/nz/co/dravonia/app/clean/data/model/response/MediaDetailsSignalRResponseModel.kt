/*
 * Describes one media item: its id, optional patient data, consent, url and description, its
 * creation time and creator, and flags for overlay and import.
 */
package nz.co.dravonia.app.clean.data.model.response

import java.util.ArrayList
import java.util.Date

import nz.co.dravonia.app.infrastructure.models.response.ConsentFormResponseModel
import nz.co.dravonia.app.infrastructure.models.response.ImageEditorResponseModel
import nz.co.dravonia.app.infrastructure.models.response.ModifiedByResponseModel
import nz.co.dravonia.app.infrastructure.models.response.PatientDataResponseModel

/**
 * modifiedBy is a mutable java.util.ArrayList, so holders can change the list after construction,
 * and data-class equality compares its elements.
 */
data class MediaDetailsSignalRResponseModel(
    val id: String,
    val patientData: PatientDataResponseModel?,
    val consent: ConsentFormResponseModel?,
    val hasOverlay: Boolean,
    val isImported: Boolean,
    val url: String?,
    val description: String?,
    val createdOn: Date,
    val creator: ImageEditorResponseModel,
    val modifiedBy: ArrayList<ModifiedByResponseModel>
)
