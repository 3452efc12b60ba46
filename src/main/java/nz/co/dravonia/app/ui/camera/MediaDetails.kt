/*
 * Describes one captured or imported media file and converts it to and from an Android Parcel.
 * Gson uses explicit serialized names on three of its fields.
 */
package nz.co.dravonia.app.ui.camera

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import nz.co.dravonia.app.infrastructure.models.response.MediaType
import nz.co.dravonia.app.infrastructure.utils.isVideoFile

@Keep
data class MediaDetails(
    @field:SerializedName("fileName")
    val fileName: String,
    val filePath: String,
    val importFilePath: String?,
    @field:SerializedName("description")
    val description: String? = null,
    @field:SerializedName("isImported")
    val imported: Boolean,
    val deleteAfterUpload: Boolean,
    val order: Int,
) : Parcelable {
    /**
     * Computed from the path on every read rather than stored, so it is never written to the
     * parcel. Video paths give Video, and any other path gives Photo.
     */
    val mediaType: MediaType
        get() = if (filePath.isVideoFile()) MediaType.Video else MediaType.Photo

    override fun describeContents(): Int = 0

    /**
     * The write order here must match the read order in createFromParcel exactly. Booleans are
     * written as 1 or 0 ints.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(fileName)
        out.writeString(filePath)
        out.writeString(importFilePath)
        out.writeString(description)
        out.writeInt(if (imported) 1 else 0)
        out.writeInt(if (deleteAfterUpload) 1 else 0)
        out.writeInt(order)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MediaDetails> = object : Parcelable.Creator<MediaDetails> {
            override fun createFromParcel(parcel: Parcel): MediaDetails {
                // These two properties cannot be null, so a null string read from the parcel
                // becomes an empty string.
                val fileName = parcel.readString().orEmpty()
                val filePath = parcel.readString().orEmpty()
                val importFilePath = parcel.readString()
                val description = parcel.readString()
                // Any nonzero int reads back as true, which matches the 1 or 0 encoding used when
                // writing.
                val imported = parcel.readInt() != 0
                val deleteAfterUpload = parcel.readInt() != 0
                val order = parcel.readInt()
                return MediaDetails(
                    fileName = fileName,
                    filePath = filePath,
                    importFilePath = importFilePath,
                    description = description,
                    imported = imported,
                    deleteAfterUpload = deleteAfterUpload,
                    order = order,
                )
            }

            override fun newArray(size: Int): Array<MediaDetails?> = arrayOfNulls<MediaDetails>(size)
        }
    }
}
