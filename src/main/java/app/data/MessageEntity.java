/*
 * Immutable record of one chat message: its send and sort dates, sender, text, sync and deletion
 * state, mentions, reply payload and forwarding source. The constructor rejects null for nine
 * required fields. copy$default builds an updated copy, using a bitmask to choose which of nine
 * fields keep their old values. parseReply turns the stored reply JSON into a Message, and equals
 * and hashCode cover all twenty-three fields.
 */
package app.data;

import static kotlin.jvm.internal.Intrinsics.areEqual;
import static kotlin.jvm.internal.Intrinsics.checkNotNullParameter;

import app.model.state.DeletionState;
import app.model.state.MessageStatus2;
import app.model.state.SystemMessageType;
import app.util3.JsonConfig;

import java.util.Date;
import java.util.List;

import nz.co.dravonia.app.infrastructure.models.response.MediaType;
import nz.co.dravonia.app.infrastructure.models.rpc.Message;

/**
 * Nullable fields such as messageId, createdOnUtc, type, mediaType and messageText are stored
 * exactly as given, with no defaults applied.
 */
public final class MessageEntity {
    public final Date createdOnUtc;
    public final Date deletedOnUtc;
    public final String deletedBy;
    /**
     * Required; equals compares it by reference and hashCode hashes it without a null check.
     */
    public final DeletionState deletionSyncStatus;
    public final List<MessageEntityMention> mentions;
    public final int retryCount;
    public final MediaType mediaType;
    public final EventType messageSource;
    public final String messageText;
    /**
     * Reply message stored as JSON text and decoded by parseReply only when asked; when this is
     * null, parseReply returns null.
     */
    public final String reply;
    /**
     * Plain int that copy$default copies unchanged.
     */
    public final int unreadCount;

    /**
     * Boxed and nullable, unlike the other numeric fields; hashCode maps null to 0.
     */
    public final Long messageId;

    public final String conversationId;

    public final String marker;

    public final String replyMessageMarker;

    /**
     * Copies made through copy$default drop this value unless mask bit 262144 is set.
     */
    public final String fromConversationId;

    public final String fromMessageMarker;

    public final String sentBy;
    /**
     * Required; copy$default takes the argument unless mask bit 256 is set, so a caller updating
     * the sync state leaves that bit clear.
     */
    public final MessageStatus2 syncStatus;

    public final Date sentOnUtc;

    public final Date sortDate;

    public final SystemMessageType type;

    /**
     * Nullable; copy$default replaces it with the argument unless mask bit 1024 is set.
     */
    public final MessageMetadataEntity messageMetadata;

    /**
     * The nine required references are checked before any field is assigned, so a failed check
     * leaves no partly built object.
     */
    public MessageEntity(Long messageId, Date createdOnUtc, Date sentOnUtc, SystemMessageType type, MediaType mediaType, String conversationId, String sentBy, String messageText, MessageStatus2 syncStatus, String marker, MessageMetadataEntity messageMetadata, String replyMessageMarker, String reply, int unreadCount, EventType messageSource, Date sortDate, List<MessageEntityMention> mentions, int retryCount, String fromConversationId, String fromMessageMarker, Date deletedOnUtc, String deletedBy, DeletionState deletionSyncStatus) {

        checkNotNullParameter(sentOnUtc, "sentOnUtc");
        checkNotNullParameter(conversationId, "conversationId");
        checkNotNullParameter(sentBy, "sentBy");
        checkNotNullParameter(syncStatus, "syncStatus");
        checkNotNullParameter(marker, "marker");
        checkNotNullParameter(messageSource, "messageSource");
        checkNotNullParameter(sortDate, "sortDate");
        checkNotNullParameter(mentions, "mentions");
        checkNotNullParameter(deletionSyncStatus, "deletionSyncStatus");

        this.messageId = messageId;
        this.createdOnUtc = createdOnUtc;
        this.sentOnUtc = sentOnUtc;
        this.type = type;
        this.mediaType = mediaType;
        this.conversationId = conversationId;
        this.sentBy = sentBy;
        this.messageText = messageText;
        this.syncStatus = syncStatus;
        this.marker = marker;
        this.messageMetadata = messageMetadata;
        this.replyMessageMarker = replyMessageMarker;
        this.reply = reply;
        this.unreadCount = unreadCount;
        this.messageSource = messageSource;
        this.sortDate = sortDate;
        this.mentions = mentions;
        this.retryCount = retryCount;
        this.fromConversationId = fromConversationId;
        this.fromMessageMarker = fromMessageMarker;
        this.deletedOnUtc = deletedOnUtc;
        this.deletedBy = deletedBy;
        this.deletionSyncStatus = deletionSyncStatus;
    }

    // Copies the entity; a set bit in mask keeps the entity's own value instead of the argument.
    // fromConversationId and fromMessageMarker are cleared unless their bits are set.
    public static MessageEntity copy$default(MessageEntity entity, String messageText, MessageStatus2 syncStatus, MessageMetadataEntity messageMetadata, String reply, List mentions, int retryCount, DeletionState deletionSyncStatus, int mask) {
        String newMessageText = messageText;
        MessageStatus2 newSyncStatus = syncStatus;
        MessageMetadataEntity newMessageMetadata = messageMetadata;
        String newReply = reply;
        List newMentions = mentions;
        int newRetryCount = retryCount;
        String newFromConversationId = null;
        String newFromMessageMarker = null;
        DeletionState newDeletionSyncStatus = deletionSyncStatus;
        // Each mask bit is one shifted left by the zero-based position of the matching constructor
        // parameter: messageText is parameter 7, giving 128, and deletionSyncStatus is parameter
        // 22, giving 4194304.
        if ((mask & 128) != 0) {
            newMessageText = entity.messageText;
        }
        // For example, a mask of 384 (128 + 256) keeps both messageText and syncStatus from entity
        // and takes every other listed field from the arguments.
        if ((mask & 256) != 0) {
            newSyncStatus = entity.syncStatus;
        }
        if ((mask & 1024) != 0) {
            newMessageMetadata = entity.messageMetadata;
        }
        if ((mask & 4096) != 0) {
            newReply = entity.reply;
        }
        if ((mask & 65536) != 0) {
            newMentions = entity.mentions;
        }
        if ((mask & 131072) != 0) {
            newRetryCount = entity.retryCount;
        }
        if ((mask & 262144) != 0) {
            newFromConversationId = entity.fromConversationId;
        }
        if ((mask & 524288) != 0) {
            newFromMessageMarker = entity.fromMessageMarker;
        }
        if ((mask & 4194304) != 0) {
            newDeletionSyncStatus = entity.deletionSyncStatus;
        }

        // The entity's own required fields are already non-null, so only values taken from the
        // arguments can fail here: a null syncStatus, mentions or deletionSyncStatus whose mask
        // bit is unset throws.
        checkNotNullParameter(entity.sentOnUtc, "sentOnUtc");
        checkNotNullParameter(entity.conversationId, "conversationId");
        checkNotNullParameter(entity.sentBy, "sentBy");
        checkNotNullParameter(newSyncStatus, "syncStatus");
        checkNotNullParameter(entity.marker, "marker");
        checkNotNullParameter(entity.messageSource, "messageSource");
        checkNotNullParameter(entity.sortDate, "sortDate");
        checkNotNullParameter(newMentions, "mentions");
        checkNotNullParameter(newDeletionSyncStatus, "deletionSyncStatus");

        // Fields outside the mask, such as messageId, marker, sortDate and unreadCount, are always
        // copied unchanged from entity.
        return new MessageEntity(entity.messageId, entity.createdOnUtc, entity.sentOnUtc, entity.type, entity.mediaType, entity.conversationId, entity.sentBy, newMessageText, newSyncStatus, entity.marker, newMessageMetadata, entity.replyMessageMarker, newReply, entity.unreadCount, entity.messageSource, entity.sortDate, newMentions, newRetryCount, newFromConversationId, newFromMessageMarker, entity.deletedOnUtc, entity.deletedBy, newDeletionSyncStatus);
    }

    /**
     * Returns null when there is no reply or when fromJson throws while parsing it; the exception
     * is discarded, so a malformed payload looks the same as no reply.
     */
    public final Message parseReply() {
        final String jsonStr = this.reply;
        // A null reply returns before the JSON parser is called.
        if (jsonStr == null) {
            return null;
        }

        Message message = null;
        try {
            message = JsonConfig.gson.fromJson(jsonStr, Message.class);
        } catch (Exception ignored) {
        }

        return message;
    }

    public String toString() {
        return "MessageEntity(id=" + this.messageId + ", createdOnUtc=" + this.createdOnUtc + ", sentOnUtc=" + this.sentOnUtc + ", type=" + this.type + ", mediaType=" + this.mediaType + ", conversationId=" + this.conversationId + ", sentBy=" + this.sentBy + ", messageText=" + this.messageText + ", syncStatus=" + this.syncStatus + ", marker=" + this.marker + ", messageMetadata=" + this.messageMetadata + ", replyMessageMarker=" + this.replyMessageMarker + ", reply=" + this.reply + ", unreadCount=" + this.unreadCount + ", messageSource=" + this.messageSource + ", sortDate=" + this.sortDate + ", mentions=" + this.mentions + ", retryCount=" + this.retryCount + ", fromConversationId=" + this.fromConversationId + ", fromMessageMarker=" + this.fromMessageMarker + ", deletedOnUtc=" + this.deletedOnUtc + ", deletedBy=" + this.deletedBy + ", deletionSyncStatus=" + this.deletionSyncStatus + ")";
    }

    /**
     * Folds every field in constructor order with multiplier 31. Nullable references add 0 when
     * null, the ints unreadCount and retryCount are added as they are, and required fields are
     * hashed without null checks.
     */
    public int hashCode() {
        int result = this.messageId == null ? 0 : this.messageId.hashCode();
        result = result * 31 + (this.createdOnUtc == null ? 0 : this.createdOnUtc.hashCode());
        // Hashed directly, since the constructor guarantees sentOnUtc is non-null.
        result = result * 31 + this.sentOnUtc.hashCode();
        result = result * 31 + (this.type == null ? 0 : this.type.hashCode());
        result = result * 31 + (this.mediaType == null ? 0 : this.mediaType.hashCode());
        result = result * 31 + this.conversationId.hashCode();
        result = result * 31 + this.sentBy.hashCode();
        result = result * 31 + (this.messageText == null ? 0 : this.messageText.hashCode());
        result = result * 31 + this.syncStatus.hashCode();
        result = result * 31 + this.marker.hashCode();
        result = result * 31 + (this.messageMetadata == null ? 0 : this.messageMetadata.hashCode());
        result = result * 31 + (this.replyMessageMarker == null ? 0 : this.replyMessageMarker.hashCode());
        result = result * 31 + (this.reply == null ? 0 : this.reply.hashCode());
        result = result * 31 + this.unreadCount;
        result = result * 31 + this.messageSource.hashCode();
        result = result * 31 + this.sortDate.hashCode();
        result = result * 31 + this.mentions.hashCode();
        result = result * 31 + this.retryCount;
        result = result * 31 + (this.fromConversationId == null ? 0 : this.fromConversationId.hashCode());
        result = result * 31 + (this.fromMessageMarker == null ? 0 : this.fromMessageMarker.hashCode());
        result = result * 31 + (this.deletedOnUtc == null ? 0 : this.deletedOnUtc.hashCode());
        result = result * 31 + (this.deletedBy == null ? 0 : this.deletedBy.hashCode());
        result = result * 31 + this.deletionSyncStatus.hashCode();
        return result;
    }

    /**
     * Checks fields in constructor order and stops at the first mismatch.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof MessageEntity)) {
            return false;
        } else {
            MessageEntity that = (MessageEntity) other;
            if (!areEqual(this.messageId, that.messageId)) {
                return false;
            } else if (!areEqual(this.createdOnUtc, that.createdOnUtc)) {
                return false;
            } else if (!areEqual(this.sentOnUtc, that.sentOnUtc)) {
                return false;
            } else if (this.type != that.type) {
                return false;
            } else if (this.mediaType != that.mediaType) {
                return false;
            } else if (!areEqual(this.conversationId, that.conversationId)) {
                return false;
            } else if (!areEqual(this.sentBy, that.sentBy)) {
                return false;
            } else if (!areEqual(this.messageText, that.messageText)) {
                return false;
            } else if (this.syncStatus != that.syncStatus) {
                return false;
            } else if (!areEqual(this.marker, that.marker)) {
                return false;
            } else if (!areEqual(this.messageMetadata, that.messageMetadata)) {
                return false;
            } else if (!areEqual(this.replyMessageMarker, that.replyMessageMarker)) {
                return false;
            } else if (!areEqual(this.reply, that.reply)) {
                return false;
            } else if (this.unreadCount != that.unreadCount) {
                return false;
            } else if (this.messageSource != that.messageSource) {
                return false;
            } else if (!areEqual(this.sortDate, that.sortDate)) {
                return false;
            } else if (!areEqual(this.mentions, that.mentions)) {
                return false;
            } else if (this.retryCount != that.retryCount) {
                return false;
            } else if (!areEqual(this.fromConversationId, that.fromConversationId)) {
                return false;
            } else if (!areEqual(this.fromMessageMarker, that.fromMessageMarker)) {
                return false;
            } else if (!areEqual(this.deletedOnUtc, that.deletedOnUtc)) {
                return false;
            } else if (!areEqual(this.deletedBy, that.deletedBy)) {
                return false;
            } else {
                // Once every earlier field has matched, this last field decides the result.
                return this.deletionSyncStatus == that.deletionSyncStatus;
            }
        }
    }
}
