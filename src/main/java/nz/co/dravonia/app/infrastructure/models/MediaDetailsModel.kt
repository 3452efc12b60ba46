/*
 * Holds one media item's details as a Parcelable record so it can be passed between Android
 * components; export history is derived from the modification list, and equality and hashing both
 * use only the id.
 */
package nz.co.dravonia.app.infrastructure.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import nz.co.dravonia.app.infrastructure.models.response.MediaType
import nz.co.dravonia.app.infrastructure.models.response.ModifiedByResponseModel
import java.util.Date

@Parcelize
data class MediaDetailsModel(
    val id: String,
    val patientData: PatientData?,
    val consent: ConsentForm?,
    val url: String,
    val mediaType: MediaType,
    val createdOn: Date,
    val creator: ImageEditor,
    val modifiedBy: List<ModifiedBy>,
    val isImported: Boolean,
    val hasOverlay: Boolean,
    val description: String?,
    val mimeType: String?
) :
    Parcelable {
    /**
     * Recomputed on every access by filtering modifiedBy for Export entries; returns an empty list
     * when none match.
     */
    val exports: List<ModifiedBy>
        get() = modifiedBy.filter { it.type == ModifiedByResponseModel.Type.Export }

    // Identity is based on the media id only.
    override fun equals(other: Any?): Boolean {
        if (other !is MediaDetailsModel) return false
        return other.id == id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }
}
