/*
 * Carries one message's read status between Android components and the local store. writeToParcel
 * flattens the fields in a fixed order, Creator.createFromParcel reads them back in that same
 * order, and toEntity copies them by position into a MessageStatusEntity. Adding or reordering a
 * field means changing both parcel sides together.
 */
package nz.co.dravonia.app.infrastructure.models.rpc

import android.os.Parcel
import android.os.Parcelable
import app.data.MessageStatusEntity
import app.model.state.ReadStatus
import app.model.state.SyncState
import java.util.Date

data class MessageStatus(
    val conversationId: String,
    val messageMarker: String,
    val messageId: Long?,
    val createdBy: String,
    val createdOnUtc: Date?,
    val status: ReadStatus,

    /**
     * The sync status value relevant to this entity.
     */
    val syncStatus: SyncState
) : Parcelable, Cloneable {
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }

    fun toEntity() = MessageStatusEntity(
        this.conversationId,
        this.messageMarker,
        this.messageId,
        this.createdBy,
        this.createdOnUtc,
        this.status,
        this.syncStatus
    )

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(conversationId)
        out.writeString(messageMarker)
        // A 0 or 1 flag comes before the id to mark whether a Long follows, since a null Long
        // can't be written directly; createFromParcel reads this flag first to decide.
        if (messageId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(messageId)
        }
        out.writeString(createdBy)
        out.writeSerializable(createdOnUtc)
        // Enums are written by name and rebuilt with valueOf, so renaming a constant makes parcels
        // that hold the old name fail to read.
        out.writeString(status.name)
        out.writeString(syncStatus.name)
    }

    companion object {
        //noinspection unused
        @JvmField
        val CREATOR: Parcelable.Creator<MessageStatus> = Creator()
    }

    class Creator : Parcelable.Creator<MessageStatus> {
        override fun createFromParcel(parcel: Parcel): MessageStatus {
            return MessageStatus(
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readLong()
                },
                parcel.readString()!!,
                parcel.readSerializable() as Date?,
                ReadStatus.valueOf(parcel.readString()!!),
                SyncState.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<MessageStatus?> {
            return arrayOfNulls(size)
        }
    }
}
