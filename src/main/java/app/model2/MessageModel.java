/*
 * Holds one message record as 25 public final fields and gives it value semantics: equals compares
 * every field, hashCode folds every field, and toString prints every field. The constructor passes
 * five required references to checkParameterNotNull and copies its arguments into the fields.
 * Because neither is a parameter, the constructor fixes unreadCount at 0 and isFromSignalR at
 * false. Fields cannot be reassigned after construction, but the two lists and the Date objects
 * are the caller's own references. Adding or removing a field means updating the constructor,
 * equals, hashCode and toString together, so equal objects keep equal hashes.
 */
package app.model2;



import app.ui.conversation.ConversationScreensKt;

import app.data.EventType;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import nz.co.dravonia.app.infrastructure.models.Participant;
import nz.co.dravonia.app.infrastructure.models.response.MediaType;
import nz.co.dravonia.app.infrastructure.models.rpc.Message;
import nz.co.dravonia.app.infrastructure.models.rpc.MessageMetadata;

import app.model.state.DeletionState;
import app.model.state.MessageStatus2;
import app.model.state.SystemMessageType;


public final class MessageModel {
    public final Long id;
    public final String conversationId;
    public final Participant sentByParticipant;
    public final Date createdOnUtc;
    public final Date sentOnUtc;
    public final String messageText;
    public final String marker;
    /**
     * Raw list taken by reference from the constructor's ArrayList argument. The constructor
     * accepts null here, but hashCode calls statuses.hashCode() without a null guard, so a null
     * list makes hashCode throw NullPointerException.
     */
    public final List statuses;
    public final MessageStatus2 syncStatus;
    /**
     * Never set from a parameter: every instance built by this constructor holds 0, so this field
     * only ever adds a constant to the hash.
     */
    public final int unreadCount;
    public final SystemMessageType type;
    public final MessageMetadata metadata;
    public final Message reply;
    /**
     * Likewise fixed at false for every instance, so it always matches in equals and always
     * contributes 1237 in hashCode.
     */
    public final boolean isFromSignalR;
    public final MediaType mediaType;
    /**
     * Same rule as statuses: it is stored by reference and hashed unguarded, so it must be
     * non-null for hashCode to work.
     */
    public final List mentions;
    public final String forwardFromMessageMarker;
    public final String forwardFromConversationId;
    public final EventType messageSource;
    public final int retryCount;
    public final String fromConversationId;
    public final String fromMessageMarker;
    public final Date deletedOnUtc;
    public final String deletedBy;
    public final DeletionState deletionSyncStatus;

    /**
     * Parameters map to fields by position, with a few renames: systemMessageType becomes type,
     * messageMetadata becomes metadata, message becomes reply, eventType becomes messageSource and
     * deletionState becomes deletionSyncStatus. Several neighbouring parameters share a type, such
     * as the two Dates and the two pairs of forward/from Strings, so a positional swap compiles
     * silently.
     */
    public MessageModel(Long id, String conversationId, Participant sentByParticipant, Date createdOnUtc, Date sentOnUtc, String messageText, String marker, ArrayList statuses, MessageStatus2 syncStatus, SystemMessageType systemMessageType, MessageMetadata messageMetadata, Message message, MediaType mediaType, ArrayList mentions, String forwardFromMessageMarker, String forwardFromConversationId, EventType eventType, int retryCount, String fromConversationId, String fromMessageMarker, Date deletedOnUtc, String deletedBy, DeletionState deletionState) {
        // Only these five parameters are checked, and every other reference may be null. hashCode
        // substitutes 0 for each of those others except statuses and mentions.
        ConversationScreensKt.checkParameterNotNull(conversationId, "conversationId");
        ConversationScreensKt.checkParameterNotNull(sentOnUtc, "sentOnUtc");
        ConversationScreensKt.checkParameterNotNull(marker, "marker");
        ConversationScreensKt.checkParameterNotNull(syncStatus, "syncStatus");
        ConversationScreensKt.checkParameterNotNull(deletionState, "deletionSyncStatus");
        this.id = id;
        this.conversationId = conversationId;
        this.sentByParticipant = sentByParticipant;
        this.createdOnUtc = createdOnUtc;
        this.sentOnUtc = sentOnUtc;
        this.messageText = messageText;
        this.marker = marker;
        // Assigns the caller's list itself, not a copy, so later changes the caller makes to it
        // show up in this model's equality and hash.
        this.statuses = statuses;
        this.syncStatus = syncStatus;
        this.unreadCount = 0;
        this.type = systemMessageType;
        this.metadata = messageMetadata;
        this.reply = message;
        this.isFromSignalR = false;
        this.mediaType = mediaType;
        this.mentions = mentions;
        this.forwardFromMessageMarker = forwardFromMessageMarker;
        this.forwardFromConversationId = forwardFromConversationId;
        this.messageSource = eventType;
        this.retryCount = retryCount;
        this.fromConversationId = fromConversationId;
        this.fromMessageMarker = fromMessageMarker;
        this.deletedOnUtc = deletedOnUtc;
        this.deletedBy = deletedBy;
        this.deletionSyncStatus = deletionState;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MessageModel)) {
            return false;
        }
        MessageModel messageModel = (MessageModel) obj;
        if (!ConversationScreensKt.areEqual(this.id, messageModel.id)) {
            return false;
        }
        if (!ConversationScreensKt.areEqual(this.conversationId, messageModel.conversationId)) {
            return false;
        }
        if (!ConversationScreensKt.areEqual(this.sentByParticipant, messageModel.sentByParticipant)) {
            return false;
        }
        if (!ConversationScreensKt.areEqual(this.createdOnUtc, messageModel.createdOnUtc)) {
            return false;
        }
        if (!ConversationScreensKt.areEqual(this.sentOnUtc, messageModel.sentOnUtc)) {
            return false;
        }
        if (!ConversationScreensKt.areEqual(this.messageText, messageModel.messageText)) {
            return false;
        }
        if (!ConversationScreensKt.areEqual(this.marker, messageModel.marker)) {
            return false;
        }
        if (!ConversationScreensKt.areEqual(this.statuses, messageModel.statuses)) {
            return false;
        }
        // syncStatus, type, mediaType, messageSource and deletionSyncStatus are compared by
        // identity with != rather than through areEqual. Two distinct objects of these types
        // holding the same value therefore count as different.
        if (this.syncStatus != messageModel.syncStatus) {
            return false;
        }
        if (this.unreadCount != messageModel.unreadCount) {
            return false;
        }
        if (this.type != messageModel.type) {
            return false;
        }
        if (!ConversationScreensKt.areEqual(this.metadata, messageModel.metadata)) {
            return false;
        }
        if (!ConversationScreensKt.areEqual(this.reply, messageModel.reply)) {
            return false;
        }
        if (this.isFromSignalR != messageModel.isFromSignalR) {
            return false;
        }
        if (this.mediaType != messageModel.mediaType) {
            return false;
        }
        if (!ConversationScreensKt.areEqual(this.mentions, messageModel.mentions)) {
            return false;
        }
        if (!ConversationScreensKt.areEqual(this.forwardFromMessageMarker, messageModel.forwardFromMessageMarker)) {
            return false;
        }
        if (!ConversationScreensKt.areEqual(this.forwardFromConversationId, messageModel.forwardFromConversationId)) {
            return false;
        }
        if (this.messageSource != messageModel.messageSource) {
            return false;
        }
        if (this.retryCount != messageModel.retryCount) {
            return false;
        }
        if (!ConversationScreensKt.areEqual(this.fromConversationId, messageModel.fromConversationId)) {
            return false;
        }
        if (!ConversationScreensKt.areEqual(this.fromMessageMarker, messageModel.fromMessageMarker)) {
            return false;
        }
        if (!ConversationScreensKt.areEqual(this.deletedOnUtc, messageModel.deletedOnUtc)) {
            return false;
        }
        if (!ConversationScreensKt.areEqual(this.deletedBy, messageModel.deletedBy)) {
            return false;
        }
        if (this.deletionSyncStatus != messageModel.deletionSyncStatus) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int signalRHash;
        Long id = this.id;
        // Standard 31-multiplier fold in declaration order: each step multiplies the running value
        // by 31 and adds the next field's hash, using 0 for a null. For example, a null id and a
        // conversationId of "a" (hash 97) give (0*31 + 97)*31 = 3007 before sentByParticipant is
        // added.
        int e = (((id == null ? 0 : id.hashCode()) * 31) + this.conversationId.hashCode()) * 31;
        int hashCode = this.sentByParticipant == null ? 0 : this.sentByParticipant.hashCode();
        Date createdOnUtc = this.createdOnUtc;
        // Folds createdOnUtc through unreadCount. sentOnUtc, marker, statuses and syncStatus are
        // dereferenced directly and rely on being non-null.
        int hashCode2 = (((this.syncStatus.hashCode() + ((((((((((hashCode + e) * 31) + (createdOnUtc == null ? 0 : createdOnUtc.hashCode())) * 31) + this.sentOnUtc.hashCode()) * 31 + (this.messageText == null ? 0 : this.messageText.hashCode())) * 31) + this.marker.hashCode()) * 31) + this.statuses.hashCode()) * 31) * 31) + this.unreadCount) * 31;
        SystemMessageType systemMessageType = this.type;
        int hashCode3 = (hashCode2 + (systemMessageType == null ? 0 : systemMessageType.hashCode())) * 31;
        MessageMetadata messageMetadata = this.metadata;
        int hashCode4 = (hashCode3 + (messageMetadata == null ? 0 : messageMetadata.hashCode())) * 31;
        Message message = this.reply;
        int hashCode5 = (hashCode4 + (message == null ? 0 : message.hashCode())) * 31;
        // 1231 and 1237 are the values Boolean.hashCode returns for true and false, so the flag
        // hashes the same as a boxed Boolean would.
        if (this.isFromSignalR) {
            signalRHash = 1231;
        } else {
            signalRHash = 1237;
        }
        int hashCode6 = (hashCode5 + signalRHash) * 31;
        MediaType mediaType = this.mediaType;
        int hashCode7 = ((((hashCode6 + (mediaType == null ? 0 : mediaType.hashCode())) * 31) + this.mentions.hashCode()) * 31 + (this.forwardFromMessageMarker == null ? 0 : this.forwardFromMessageMarker.hashCode())) * 31;
        String forwardFromConversationId = this.forwardFromConversationId;
        int hashCode8 = (hashCode7 + (forwardFromConversationId == null ? 0 : forwardFromConversationId.hashCode())) * 31;
        EventType eventType = this.messageSource;
        int sourceHash = (((hashCode8 + (eventType == null ? 0 : eventType.hashCode())) * 31) + this.retryCount) * 31;
        String fromConversationId = this.fromConversationId;
        int hashCode9 = (sourceHash + (fromConversationId == null ? 0 : fromConversationId.hashCode())) * 31;
        String fromMessageMarker = this.fromMessageMarker;
        int hashCode10 = (hashCode9 + (fromMessageMarker == null ? 0 : fromMessageMarker.hashCode())) * 31;
        Date deletedOnUtc = this.deletedOnUtc;
        int hashCode11 = (hashCode10 + (deletedOnUtc == null ? 0 : deletedOnUtc.hashCode())) * 31;
        String deletedBy = this.deletedBy;
        int deletedByHash = 0;
        if (deletedBy != null) {
            deletedByHash = deletedBy.hashCode();
        }
        // deletionSyncStatus closes the fold without a final multiply and, like syncStatus, is
        // dereferenced unguarded.
        return this.deletionSyncStatus.hashCode() + ((hashCode11 + deletedByHash) * 31);
    }

    @Override
    public final String toString() {
        // Prints every field by name in declaration order. Nested objects, lists and dates use
        // their own toString, and nulls appear as the text null.
        return "MessageModel(id=" + this.id + ", conversationId=" + this.conversationId + ", sentByParticipant=" + this.sentByParticipant + ", createdOnUtc=" + this.createdOnUtc + ", sentOnUtc=" + this.sentOnUtc + ", messageText=" + this.messageText + ", marker=" + this.marker + ", statuses=" + this.statuses + ", syncStatus=" + this.syncStatus + ", unreadCount=" + this.unreadCount + ", type=" + this.type + ", metadata=" + this.metadata + ", reply=" + this.reply + ", isFromSignalR=" + this.isFromSignalR + ", mediaType=" + this.mediaType + ", mentions=" + this.mentions + ", forwardFromMessageMarker=" + this.forwardFromMessageMarker + ", forwardFromConversationId=" + this.forwardFromConversationId + ", messageSource=" + this.messageSource + ", retryCount=" + this.retryCount + ", fromConversationId=" + this.fromConversationId + ", fromMessageMarker=" + this.fromMessageMarker + ", deletedOnUtc=" + this.deletedOnUtc + ", deletedBy=" + this.deletedBy + ", deletionSyncStatus=" + this.deletionSyncStatus + ")";
    }
}
