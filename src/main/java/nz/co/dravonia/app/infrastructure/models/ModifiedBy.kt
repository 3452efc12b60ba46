package nz.co.dravonia.app.infrastructure.models

import android.content.Context
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import nz.co.dravonia.app.R
import nz.co.dravonia.app.infrastructure.models.response.ModifiedByResponseModel
import java.util.Date

@Parcelize
data class ModifiedBy(
    val uid: String?,

    /**
     * The title of the user.
     */
    override val title: String?,

    /**
     * The first name of the user.
     */
    override val firstName: String,

    /**
     * The last name of the user.
     */
    override val lastName: String,

    /**
     * Additional details about the photo.
     */
    val metadata: PhotoDetailsMetadata?,

    val timestamp: Date,

    /**
     * The user type.
     */
    val type: ModifiedByResponseModel.Type?
) : Parcelable, Person {

    /**
     * A missing or empty metadata uri takes priority over any export description, so the
     * failed-import text is returned even when a description exists.
     */
    fun getExportedTo(context: Context): Pair<CharSequence, Int>? {
        val isUriNullOrEmpty = metadata?.uri.isNullOrEmpty()
        val exportDescription = metadata?.integration?.integration?.description
        return when {
            isUriNullOrEmpty -> context.getString(R.string.export_staff_details_marked_failed_import_text) to 2
            // Returned with 0 only when the uri is present and the description is non-empty;
            // otherwise null.
            !exportDescription.isNullOrEmpty() -> exportDescription to 0
            else -> null
        }
    }
}
