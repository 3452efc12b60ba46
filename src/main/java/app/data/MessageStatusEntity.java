/*
 * Records one read/sync status entry for a message in a conversation: who created it and when, its
 * ReadStatus and its SyncState. Only messageId and createdOnUtc may be null; the constructor
 * rejects null for every other field. Equality and hashing cover all seven fields.
 */
package app.data;


import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

import app.model.state.ReadStatus;
import app.model.state.SyncState;

public final class MessageStatusEntity {
    /**
     * Nullable. Date is mutable, so changing it after construction changes this entity's equality
     * and hash.
     */
    public final Date createdOnUtc;

    public final String createdBy;
    public final String conversationId;
    /**
     * Nullable, so a status can exist before a numeric message id is known; the required
     * messageMarker still identifies the message.
     */
    public final Long messageId;
    public final String messageMarker;

    public final ReadStatus status;
    public final SyncState syncStatus;

    /**
     * Kotlin's null checks run in parameter order, so the first null among the five required
     * arguments is the one reported.
     */
    public MessageStatusEntity(String conversationId, String messageMarker, Long messageId, String createdBy, Date createdOnUtc, ReadStatus readStatus, SyncState syncState) {
        Intrinsics.checkNotNullParameter(conversationId, "conversationId");
        Intrinsics.checkNotNullParameter(messageMarker, "messageMarker");
        Intrinsics.checkNotNullParameter(createdBy, "createdBy");
        Intrinsics.checkNotNullParameter(readStatus, "status");
        Intrinsics.checkNotNullParameter(syncState, "syncStatus");
        this.conversationId = conversationId;
        this.messageMarker = messageMarker;
        this.messageId = messageId;
        this.createdBy = createdBy;
        this.createdOnUtc = createdOnUtc;
        this.status = readStatus;
        this.syncStatus = syncState;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MessageStatusEntity)) {
            return false;
        }
        MessageStatusEntity messageStatusEntity = (MessageStatusEntity) obj;
        // The two enum fields are compared by identity, which is correct for enum constants; the
        // other fields use null-safe equals.
        if (!Intrinsics.areEqual(this.conversationId, messageStatusEntity.conversationId) || !Intrinsics.areEqual(this.messageMarker, messageStatusEntity.messageMarker) || !Intrinsics.areEqual(this.messageId, messageStatusEntity.messageId) || !Intrinsics.areEqual(this.createdBy, messageStatusEntity.createdBy) || !Intrinsics.areEqual(this.createdOnUtc, messageStatusEntity.createdOnUtc) || this.status != messageStatusEntity.status || this.syncStatus != messageStatusEntity.syncStatus) {
            return false;
        }
        return true;
    }

    /**
     * Required fields are hashed directly, and only the two nullable fields fall back to 0. The
     * fold order matches the field order used in equals.
     */
    public final int hashCode() {
        int hash = (this.conversationId.hashCode() * 31 + this.messageMarker.hashCode()) * 31;
        Long messageId = this.messageId;
        hash = (hash + (messageId == null ? 0 : messageId.hashCode())) * 31;
        hash = (hash + this.createdBy.hashCode()) * 31;
        Date date = this.createdOnUtc;
        hash = (hash + (date != null ? date.hashCode() : 0)) * 31;
        hash = (this.status.hashCode() + hash) * 31;
        return this.syncStatus.hashCode() + hash;
    }

    public final String toString() {
        StringBuilder r = new StringBuilder("MessageStatusEntity(conversationId=");
        r.append(this.conversationId);
        r.append(", messageMarker=");
        r.append(this.messageMarker);
        r.append(", messageId=");
        r.append(this.messageId);
        r.append(", createdBy=");
        r.append(this.createdBy);
        r.append(", createdOnUtc=");
        r.append(this.createdOnUtc);
        r.append(", status=");
        r.append(this.status);
        r.append(", syncStatus=");
        r.append(this.syncStatus);
        r.append(")");
        return r.toString();
    }
}
