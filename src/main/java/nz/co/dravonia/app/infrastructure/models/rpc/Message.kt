/*
 * Message is a chat message model that Android can pass as a Parcelable, that Gson can turn into
 * JSON, and that yields the date used to order messages in a conversation. writeToParcel writes
 * the fields in a fixed order, and Creator.createFromParcel reads them back in that same order.
 * Each nullable field is preceded by an int flag, where 0 means null. Each list is preceded by its
 * size. The reply is written and read recursively as a full Message.
 */
package nz.co.dravonia.app.infrastructure.models.rpc

import android.os.Parcel
import android.os.Parcelable
import app.data.EventType
import app.util3.JsonConfig
import app.model.state.DeletionState
import app.model.state.MessageStatus2
import app.model.state.ReadStatus
import app.model.state.SystemMessageType
import java.util.Date
import nz.co.dravonia.app.infrastructure.models.response.MediaType

data class Message(
    val id: Long? = null,
    val conversationId: String,
    val sentBy: String,
    val createdOnUtc: Date?,
    val sentOnUtc: Date,
    val messageText: String?,
    val marker: String,
    val statuses: List<MessageStatus>,
    val syncStatus: MessageStatus2,
    val unreadCount: Int = 0,
    val type: SystemMessageType? = null,
    val metadata: MessageMetadata? = null,
    val reply: Message? = null,
    val isFromSignalR: Boolean,
    val mediaType: MediaType? = null,
    val mentions: List<MessageMention> = emptyList(),
    val forwardFromMessageId: String? = null,
    val forwardFromConversationId: String? = null,
    val messageSource: EventType? = null,
    val retryCount: Int = 0,
    val fromConversationId: String? = null,
    val fromMessageMarker: String? = null,
    val deletedOnUtc: Date?,
    val deletedBy: String?,
    val deletionSyncStatus: DeletionState = DeletionState.None,
    /** The users a forwarded message goes to (set by SendMessageInteractor; not parcelled). */
    val forwardRecipients: List<String>? = null,
) : Parcelable, Cloneable {

    /**
     * Delegates to Object.clone, which makes a shallow field copy, so the statuses, mentions and
     * reply are shared with the original.
     */
    public override fun clone(): Any {
        return super.clone()
    }

    companion object {
        /**
         * isSystemMessage compares sentBy against this value.
         */
        const val SENT_BY_SYSTEM = "SYSTEM"

        @JvmField
        val CREATOR: Parcelable.Creator<Message> = Creator()

        // Own messages sort by creation time, others by sent time; a conversation start always sorts first.
        fun getSortDate(
            createdOnUtc: Date?,
            sentOnUtc: Date,
            type: SystemMessageType?,
            sentBy: String,
            currentUserId: String?,
        ): Date {
            // Without a current user, every message sorts by sent time, including a conversation
            // start.
            if (currentUserId == null)
                return sentOnUtc

            // Date(0) is the epoch, so it sorts before any real timestamp. For an own message with
            // createdOnUtc 10:00 and sentOnUtc 10:05, the result is 10:00. If createdOnUtc is
            // null, the result falls back to 10:05.
            return if (type == SystemMessageType.ConversationStarted) {
                Date(0)
            } else if (sentBy == currentUserId) {
                createdOnUtc ?: sentOnUtc
            } else {
                sentOnUtc
            }
        }
    }

    class Creator : Parcelable.Creator<Message> {
        override fun createFromParcel(parcel: Parcel): Message {
            // Arguments are positional in constructor order and must match the write order in
            // writeToParcel exactly. Any reordering on one side shifts every later read.
            return Message(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readSerializable() as Date?,
                parcel.readSerializable() as Date,
                parcel.readString(),
                parcel.readString()!!,
                MutableList(parcel.readInt()) {
                    // The count read just before sizes the list, and each element is parsed from
                    // the parcel in turn.
                    MessageStatus.CREATOR.createFromParcel(parcel)
                },
                MessageStatus2.valueOf(parcel.readString()!!),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else SystemMessageType.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else MessageMetadata.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else MediaType.valueOf(parcel.readString()!!),
                MutableList(parcel.readInt()) {
                    MessageMention.CREATOR.createFromParcel(parcel)
                },
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else EventType.valueOf(parcel.readString()!!),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readSerializable() as Date?,
                parcel.readString(),
                DeletionState.valueOf(parcel.readString()!!),
            )
        }

        /**
         * Returns an array of nulls of the requested size for the Parcelable framework to fill.
         */
        override fun newArray(size: Int): Array<Message?> {
            return arrayOfNulls(size)
        }
    }

    fun getMessageAsString(): String? {
        // Any exception Gson throws while serializing is swallowed, and the caller receives null
        // instead. The nested reply is serialized as part of this message.
        return runCatching {
            JsonConfig.gson.toJson(this)
        }.getOrNull()
    }

    fun getReplyMessageAsJson(): String? {
        // Serializes only the reply, giving null when there is none. Unlike getMessageAsString,
        // Gson errors are not caught here.
        return reply?.let { JsonConfig.gson.toJson(it) }
    }

    fun getSortDate(currentUserId: String?): Date {
        return getSortDate(createdOnUtc, sentOnUtc, type, sentBy, currentUserId)
    }

    fun hasError(): Boolean {
        return syncStatus == MessageStatus2.Error
    }

    /**
     * A message counts as forwarded if either the metadata or the top-level field carries a source
     * conversation.
     */
    fun isForwardedMessage() =
        metadata?.forwardFromConversationId != null ||
            forwardFromConversationId != null

    fun isMyMessage(userId: String) = sentBy == userId

    fun isReadBy(userId: String?): Boolean {
        // Needs a Read status created by that user. A null userId matches only statuses whose
        // createdBy is null.
        return statuses.any { it.status == ReadStatus.Read && it.createdBy == userId }
    }

    fun isSystemMessage(): Boolean {
        // contentEquals on two Strings compares character by character, like equality.
        return sentBy.contentEquals(
            SENT_BY_SYSTEM
        )
    }

    fun isUserMentioned(userId: String): Boolean {
        return mentions.any { it.id == userId }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Flag 1 followed by the long marks a present id, and flag 0 alone marks null; the reader
        // checks this flag first.
        if (id == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeLong(id)
        }
        dest.writeString(conversationId)
        dest.writeString(sentBy)
        // Dates go through Java serialization, which accepts null here and on sentOnUtc.
        dest.writeSerializable(createdOnUtc)
        dest.writeSerializable(sentOnUtc)
        dest.writeString(messageText)
        dest.writeString(marker)
        dest.writeInt(statuses.size)
        for (v in statuses) {
            v.writeToParcel(dest, flags)
        }
        // Enums are stored by name. On reading, valueOf throws if the name is no longer a
        // constant.
        dest.writeString(syncStatus.name)
        dest.writeInt(unreadCount)
        if (type == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeString(type.name)
        }
        if (metadata == null) dest.writeInt(0) else {
            dest.writeInt(1)
            metadata.writeToParcel(dest, flags)
        }
        if (reply == null) dest.writeInt(0) else {
            dest.writeInt(1)
            // The whole reply chain is written recursively, so deep reply nesting grows the parcel
            // accordingly.
            reply.writeToParcel(dest, flags)
        }
        // The boolean is stored as an int, and the reader treats any nonzero value as true.
        dest.writeInt(if (isFromSignalR) 1 else 0)
        if (mediaType == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeString(mediaType.name)
        }
        dest.writeInt(mentions.size)
        for (v in mentions) {
            v.writeToParcel(dest, flags)
        }
        dest.writeString(forwardFromMessageId)
        dest.writeString(forwardFromConversationId)
        if (messageSource == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeString(messageSource.name)
        }
        dest.writeInt(retryCount)
        dest.writeString(fromConversationId)
        dest.writeString(fromMessageMarker)
        dest.writeSerializable(deletedOnUtc)
        dest.writeString(deletedBy)
        dest.writeString(deletionSyncStatus.name)
    }
}
