/*
 * Pairs a MediaModel with an optional message marker so the pair can pass through a Parcel, and
 * orders lists of such pairs by the model's message sort date.
 */
package nz.co.dravonia.app.infrastructure.models

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

data class MediaWrapper(
        val media: MediaModel,
        val messageMarker: String? = null
): Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        media.writeToParcel(out, flags)
        out.writeString(messageMarker)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<MediaWrapper> {
            override fun createFromParcel(parcel: Parcel): MediaWrapper {
                return MediaWrapper(
                        MediaModel.CREATOR.createFromParcel(parcel),
                        parcel.readString())
            }

            override fun newArray(size: Int): Array<MediaWrapper?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Sorts the list in place by messageSortDate; entries with a null date come first, and
         * equal dates keep their order. A null, empty or one-item list is left as it is.
         */
        fun sort(photos: ArrayList<MediaWrapper>?) {
            if (photos.isNullOrEmpty() || photos.size <= 1) {
                return
            }
            photos.sortBy { it.media.messageSortDate }
        }
    }
}
