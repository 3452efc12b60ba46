/*
 * Holds one conversation's data and derives display values and status flags from it. Most derived
 * values first find the current user, which is the participant whose userId equals
 * LoggedInUser.userId, and they repeat that search on every access. conversationName builds on
 * participantsTitle, which builds on liveParticipants, hasName and hasMultipleParticipants. The
 * Parcelable support is written by hand, and createFromParcel must read fields in exactly the
 * order writeToParcel writes them, using the same 1/0 presence flags. Invitation follows the same
 * pattern for its two fields.
 */
package nz.co.dravonia.app.infrastructure.models

import android.os.Parcel
import android.os.Parcelable
import app.model.state.SystemMessageType
import nz.co.dravonia.app.infrastructure.models.rpc.Message
import nz.co.dravonia.app.infrastructure.utils.getCurrentUtcDate
import kotlinx.parcelize.parcelableCreator
import org.threeten.bp.LocalDateTime
import java.util.Date

data class Conversation(
    var id: String? = null,
    var type: ConversationType,
    var createdBy: String? = null,
    val patientData: PatientData? = null,
    val participants: List<Participant>?,
    val name: String? = null,
    var lastMessage: Message? = null,
    val createdOnUtc: Date,
    var lastModifiedOnUtc: Date? = null,
    var unreadMessageIds: List<Long> = ArrayList(),
    var teamIds: List<String>?,
    val teamConversationRequester: Participant?,
    var isArchivedByUser: Boolean = false,
    val isReal: Boolean = true,
    val invitation: Invitation? = null,
    val pinnedOnUtc: LocalDateTime?,
    val isLeft: Boolean,
    val photoId: String? = null,
) : Parcelable {
    @Transient
    var showProgressBar = false

    data class Invitation(val uri: String?, val allowAll: Boolean = true) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * The boolean is stored as 1 or 0, and createFromParcel treats any nonzero int as true.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(uri)
            parcel.writeInt(if (allowAll) 1 else 0)
        }

        companion object CREATOR : Parcelable.Creator<Invitation> {
            override fun createFromParcel(parcel: Parcel): Invitation {
                return Invitation(parcel.readString(), parcel.readInt() != 0)
            }
            override fun newArray(size: Int): Array<Invitation?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Matches when either the name or the patient uid contains the query, ignoring case. For
     * example, "smi" matches the name "John Smith". A null or empty query gives false.
     */
    fun containsQuery(query: String?): Boolean {
        return this.contains(Element.Name(query)) || this.contains(Element.PatientId(query))
    }

    /**
     * The empty check comes first, so the later text!! never sees null.
     */
    fun contains(element: Element, ignoreCase: Boolean = true) = when {
        element.text.isNullOrEmpty() -> false
        element is Element.Name -> this.name?.contains(element.text!!, ignoreCase) == true
        element is Element.PatientId ->
            this.patientData?.uid?.contains(element.text!!, ignoreCase) == true
        else -> throw NoWhenBranchMatchedException()
    }

    sealed class Element(val text: String?) {
        data class Name(val _text: String?) : Element(_text)
        data class PatientId(val _text: String?) : Element(_text)
    }

    /**
     * Maps each participant to "blocked either way" and ORs the results. A null or empty
     * participant list gives false.
     */
    val areThereAnyBlockedParticipants: Boolean
        get() = participants?.map { it.blockedMe?.isBlocked == true || it.blockedByMe?.isBlocked == true }?.fold(false) { a, b -> a || b } ?: false

    val asReadToUtc: Date?
        get() = currentUser?.asReadToUtc

    /**
     * Case, Group and ChatWithOtherTeam return participantsTitle straight out of the when. Other
     * types pick one participant and build "First Last", leaving out the space when the first name
     * is empty, so "" and "Lee" give "Lee". If no participant is found, the result is "".
     */
    val conversationName: String
        get() {
            return when (type) {
                ConversationType.Case, ConversationType.Group, ConversationType.ChatWithOtherTeam -> return participantsTitle
                ConversationType.SelfChat -> currentUser
                ConversationType.ChatAsTeamMember -> teamConversationRequester
                else -> otherChatParticipant
            }?.let { participant ->
                val firstName = when {
                    participant.firstName.isEmpty() -> ""
                    else -> "${participant.firstName} "
                }
                "$firstName${participant.lastName}"
            } ?: ""
        }

    /**
     * Null when participants is null or no participant has the logged-in user's id.
     */
    val currentUser: Participant?
        get() {
            return participants?.find { it.userId == LoggedInUser.userId }
        }

    /**
     * Decided by type alone, not by counting participants: every type except Legacy, Chat and
     * SelfChat counts as multi-participant.
     */
    val hasMultipleParticipants: Boolean
        get() {
            return type !in listOf(ConversationType.Legacy, ConversationType.Chat, ConversationType.SelfChat)
        }

    val hasName: Boolean
        get() {
            return name?.isNotBlank() == true
        }

    /**
     * Deduplicates by userId, keeping the first occurrence. It then drops the current user and
     * anyone who has a leftOnUtc. A null participant list gives an empty list.
     */
    val liveParticipants: List<Participant>
        get() {
            return participants?.distinctBy { it.userId }?.filter {
                it.userId != currentUser?.userId && it.leftOnUtc == null
            } ?: mutableListOf()
        }

    val mutedOnUtc: Date?
        get() = currentUser?.mutedToUtc

    /**
     * If currentUser is null, any participant whose userId is not null qualifies, so the first
     * such participant is returned.
     */
    val otherChatParticipant: Participant?
        get() {
            return participants?.find { it.userId != currentUser?.userId }
        }

    /**
     * The branches are tried in priority order: self chat, then a name on a multi-participant
     * type, then the empty case, then the joined list.
     */
    val participantsTitle: String
        get() {
            val stringBuilder = StringBuilder()
            val liveParticipants = liveParticipants

            when {
                type == ConversationType.SelfChat -> {
                    stringBuilder.append("${currentUser?.firstAndLastName} (You)")
                }
                // A name is only used for multi-participant types, so a named Chat still lists its
                // participants.
                this.hasName.and(this.hasMultipleParticipants) -> {
                    stringBuilder.append(name)
                }
                liveParticipants.isEmpty() -> {
                    stringBuilder.append("No other participants")
                }
                else -> {
                    // Joins names with ", ", so Ann Bee and Cal Dee give "Ann Bee, Cal Dee".
                    for (participant in liveParticipants) {
                        if (stringBuilder.isNotEmpty()) {
                            stringBuilder.append(", ")
                        }
                        stringBuilder.append(participant.firstAndLastName)
                    }
                }
            }
            return stringBuilder.toString()
        }

    /**
     * Only the first participant with a matching id is checked. A null id or no match gives false.
     */
    fun hasParticipantLeftConversation(participantId: String?): Boolean {
        if (participantId == null) return false
        return participants?.find { it.userId == participantId }?.let {
            return it.leftOnUtc != null
        } ?: false
    }

    fun isCase(): Boolean {
        return this.type == ConversationType.Case
    }

    fun isChat(): Boolean {
        return this.type == ConversationType.Chat
    }

    fun isConversationHidden(): Boolean {
        return currentUser?.isHidden ?: false
    }

    /**
     * Muted only while mutedToUtc is later than getCurrentUtcDate(). An end 1000 ms ahead gives
     * diff 1000, which is true; an equal time gives 0, which is false. A missing current user or
     * mute time gives false.
     */
    fun isConversationMuted(): Boolean {
        return currentUser?.mutedToUtc?.time?.minus(getCurrentUtcDate()!!.time)?.let { diff ->
            diff > 0
        } ?: false
    }

    /**
     * False when the current user is absent or has a leave time.
     */
    fun isCurrentUserStillActive(): Boolean {
        return currentUser.let { it != null && it.leftOnUtc == null }
    }

    /**
     * Only the Chat type can be empty. A chat whose last message is the ConversationStarted system
     * message still counts as having no messages.
     */
    fun isEmptyChat(): Boolean {
        lastMessage.let { lastMessage ->
            val hasNoMessages = lastMessage == null || lastMessage.type == SystemMessageType.ConversationStarted
            return isChat() && hasNoMessages
        }
    }

    fun isExternalChat(): Boolean {
        return this.type == ConversationType.External
    }

    fun isGroup(): Boolean {
        return this.type == ConversationType.Group
    }

    fun isGroupOrCase(): Boolean {
        return this.type == ConversationType.Case ||
            this.type == ConversationType.Group
    }

    fun isSelfChat(): Boolean {
        return this.type == ConversationType.SelfChat
    }

    fun isTeamChat(): Boolean {
        return this.type == ConversationType.ChatAsTeamMember ||
            this.type == ConversationType.ChatWithOtherTeam
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This write order is the wire format that createFromParcel mirrors, so adding or moving a
     * field needs a matching change there. Nullable objects are preceded by a 1 or 0 presence
     * flag.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(id)
            writeString(type.name)
            writeString(createdBy)
            // patientData
            if (patientData == null) {
                writeInt(0)
            } else {
                writeInt(1)
                patientData.writeToParcel(this, flags)
            }
            // participants
            if (participants == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // Participants are written as the flag, then the count, then each participant in
                // order.
                writeInt(participants.size)
                for (participant in participants) {
                    participant.writeToParcel(this, flags)
                }
            }
            writeString(name)
            // lastMessage
            if (lastMessage == null) {
                writeInt(0)
            } else {
                writeInt(1)
                lastMessage!!.writeToParcel(this, flags)
            }
            // Dates go through Java serialization. createdOnUtc is non-null, and the reader casts
            // it without a null check.
            writeSerializable(createdOnUtc)
            writeSerializable(lastModifiedOnUtc)
            // No presence flag is needed here because the list is non-null. The reader reads the
            // count, then that many longs.
            writeInt(unreadMessageIds.size)
            for (unreadMessageId in unreadMessageIds) {
                writeLong(unreadMessageId)
            }
            // writeStringList records null itself, and createStringArrayList restores it.
            writeStringList(teamIds)
            // teamConversationRequester
            if (teamConversationRequester == null) {
                writeInt(0)
            } else {
                writeInt(1)
                teamConversationRequester.writeToParcel(this, flags)
            }
            writeInt(if (isArchivedByUser) 1 else 0)
            writeInt(if (isReal) 1 else 0)
            // invitation
            if (invitation == null) {
                writeInt(0)
            } else {
                writeInt(1)
                invitation.writeToParcel(this, flags)
            }

            // The threeten LocalDateTime is written as a Serializable and cast back on read.
            writeSerializable(pinnedOnUtc)
            writeInt(if (isLeft) 1 else 0)
            writeString(photoId)
        }
    }

    companion object CREATOR : Parcelable.Creator<Conversation> {
        override fun createFromParcel(parcel: Parcel): Conversation {
            // Kotlin evaluates constructor arguments left to right, so reading inline in argument
            // order consumes the parcel in write order.
            return Conversation(
                parcel.readString(),
                ConversationType.valueOf(parcel.readString()!!),
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else parcelableCreator<PatientData>().createFromParcel(parcel) },
                // participants
                if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
                    ArrayList<Participant>(size).apply {
                        repeat(size) { add(Participant.CREATOR.createFromParcel(parcel)) }
                    }
                },
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else Message.CREATOR.createFromParcel(parcel) },
                parcel.readSerializable() as Date,
                parcel.readSerializable() as Date?,
                MutableList(parcel.readInt()) { parcel.readLong() },
                parcel.createStringArrayList(),
                parcel.readInt().let {
                    if (it == 0) null else Participant.CREATOR.createFromParcel(parcel)
                },
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt().let {
                    if (it == 0) null else Invitation.CREATOR.createFromParcel(parcel)
                },
                parcel.readSerializable() as LocalDateTime?,
                parcel.readInt() != 0,
                parcel.readString(),
            )
        }
        override fun newArray(size: Int): Array<Conversation?> {
            return arrayOfNulls(size)
        }
    }
}
