/*
 * Holds optional identifiers attached to a message (photo, file, forwarding source, and a resource
 * with type, status and call duration) and makes them Parcelable so Android can pass them between
 * components. writeToParcel writes the ten strings and then the nullable duration, and
 * Creator.createFromParcel reads them back by position in the same order, so any field change must
 * update both together.
 */
package nz.co.dravonia.app.infrastructure.models.rpc

import android.os.Parcel
import android.os.Parcelable

data class MessageMetadata(
    val uid: String? = null,
    val photoId: String? = null,
    val fileId: String? = null,
    var fileName: String? = null,
    val fileDescription: String? = null,
    val forwardFromMessageId: String? = null,
    val forwardFromConversationId: String? = null,
    val resourceId: String? = null,
    val resourceType: String? = null,
    val resourceStatus: String? = null,
    val resourceCallDurationInSeconds: Double? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uid)
        parcel.writeString(photoId)
        parcel.writeString(fileId)
        parcel.writeString(fileName)
        parcel.writeString(fileDescription)
        parcel.writeString(forwardFromMessageId)
        parcel.writeString(forwardFromConversationId)
        parcel.writeString(resourceId)
        parcel.writeString(resourceType)
        parcel.writeString(resourceStatus)
        // A Parcel has no null double, so a flag int comes first: 0 means null; a value such as
        // 12.5 is written as 1 followed by 12.5.
        if (resourceCallDurationInSeconds == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(resourceCallDurationInSeconds)
        }
    }

    class Creator : Parcelable.Creator<MessageMetadata> {
        override fun createFromParcel(parcel: Parcel): MessageMetadata {
            // Arguments are positional and must mirror the write order exactly; swapping two reads
            // would silently swap field values.
            return MessageMetadata(
                parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), if (parcel.readInt() == 0) null else parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<MessageMetadata?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MessageMetadata> = Creator()
    }
}
