/*
 * Describes one item shown in a media pager. It picks which file path to display and writes itself
 * to a Parcel by hand, with a reader that mirrors the write order.
 */
package nz.co.dravonia.app.infrastructure.models

import android.os.Parcel
import android.os.Parcelable

data class MediaPagerItem(
        var type: Type,
        var galleryFilePath: String?,
        var inUsePath: String?,
        var description: String,
        val isImported: Boolean,
        val deleteAfterUpload: Boolean
): Parcelable {

    /**
     * Prefers inUsePath unless it is null or empty, then falls back to galleryFilePath; all three
     * types share this rule. For example, inUsePath "" with galleryFilePath "/a.jpg" gives
     * "/a.jpg", and both null gives null.
     */
    val displayedMediaPath: String?
        get() {
            return when (type) {
                Type.CAMERA, Type.ANNOTATED, Type.GALLERY -> if (inUsePath.isNullOrEmpty()) galleryFilePath else inUsePath
            }
        }

    enum class Type {
        GALLERY, CAMERA, ANNOTATED
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(type.name)
        out.writeString(galleryFilePath)
        out.writeString(inUsePath)
        out.writeString(description)
        out.writeInt(if (isImported) 1 else 0)
        out.writeInt(if (deleteAfterUpload) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MediaPagerItem> {
            // Reads fields in the order writeToParcel writes them; a null type name or description
            // makes the read throw.
            override fun createFromParcel(parcel: Parcel): MediaPagerItem {
                return MediaPagerItem(
                        Type.valueOf(parcel.readString()!!),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString()!!,
                        parcel.readInt() != 0,
                        parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<MediaPagerItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
