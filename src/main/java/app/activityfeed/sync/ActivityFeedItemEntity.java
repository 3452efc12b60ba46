/*
 * Immutable value for one activity feed item: its id, owning user, item kind, UTC timestamp, typed
 * metadata and an optional message id. The constructor passes the five required arguments through
 * checkParameterNotNull and stores them in final fields, and withMessage builds a new entity
 * rather than changing one. equals, hashCode and toString cover all six fields, so two entities
 * that differ only in metadata are unequal.
 */
package app.activityfeed.sync;

import app.ui.conversation.ConversationScreensKt;

import nz.co.dravonia.app.infrastructure.models.activityfeed.ActivityFeedMetaData;

import org.threeten.bp.LocalDateTime;

public final /* data */ class ActivityFeedItemEntity {

    public final String itemId;

    public final String userId;

    public final ActivityFeedItemType type;

    public final LocalDateTime timestampUtc;

    public final ActivityFeedMetaData metadata;

    /**
     * The only nullable field: the constructor does not check it, and hashCode counts null as 0.
     */
    public final String messageId;

    /**
     * The parameter is named id but is stored in itemId, and toString uses the parameter labels
     * (id=, timeStampUtc=), so log text differs from the field names.
     */
    public ActivityFeedItemEntity(String id, String userId, ActivityFeedItemType type, LocalDateTime timeStampUtc, ActivityFeedMetaData metadata, String messageId) {
        ConversationScreensKt.checkParameterNotNull(id, "id");
        ConversationScreensKt.checkParameterNotNull(userId, "userId");
        ConversationScreensKt.checkParameterNotNull(type, "type");
        ConversationScreensKt.checkParameterNotNull(timeStampUtc, "timeStampUtc");
        ConversationScreensKt.checkParameterNotNull(metadata, "metadata");
        this.itemId = id;
        this.userId = userId;
        this.type = type;
        this.timestampUtc = timeStampUtc;
        this.metadata = metadata;
        this.messageId = messageId;
    }

    // Copy of the entity with its metadata replaced by the given message.
    public static ActivityFeedItemEntity withMessage(ActivityFeedItemEntity entity, ActivityFeedMetaData.Message message) {
        String id = entity.itemId;
        ConversationScreensKt.checkParameterNotNull(id, "id");
        String userId = entity.userId;
        ConversationScreensKt.checkParameterNotNull(userId, "userId");
        ActivityFeedItemType type = entity.type;
        ConversationScreensKt.checkParameterNotNull(type, "type");
        LocalDateTime timeStampUtc = entity.timestampUtc;
        ConversationScreensKt.checkParameterNotNull(timeStampUtc, "timeStampUtc");
        ConversationScreensKt.checkParameterNotNull(message, "metadata");
        return new ActivityFeedItemEntity(id, userId, type, timeStampUtc, message, entity.messageId);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ActivityFeedItemEntity)) {
            return false;
        }
        ActivityFeedItemEntity activityFeedItemEntity = (ActivityFeedItemEntity) other;
        // type is an enum and is compared by identity; the other five fields are compared with
        // areEqual.
        return ConversationScreensKt.areEqual(this.itemId, activityFeedItemEntity.itemId) && ConversationScreensKt.areEqual(this.userId, activityFeedItemEntity.userId) && this.type == activityFeedItemEntity.type && ConversationScreensKt.areEqual(this.timestampUtc, activityFeedItemEntity.timestampUtc) && ConversationScreensKt.areEqual(this.metadata, activityFeedItemEntity.metadata) && ConversationScreensKt.areEqual(this.messageId, activityFeedItemEntity.messageId);
    }

    @Override
    public int hashCode() {
        // A 31-multiplier fold over the fields in declaration order, where only messageId is
        // null-guarded and adds 0 when absent.
        return ((((this.itemId.hashCode() * 31 + this.userId.hashCode()) * 31 + this.type.hashCode()) * 31 + this.timestampUtc.hashCode()) * 31 + this.metadata.hashCode()) * 31 + (this.messageId == null ? 0 : this.messageId.hashCode());
    }

    @Override
    public String toString() {
        return "ActivityFeedItemEntity(id=" + this.itemId + ", userId=" + this.userId + ", type=" + this.type + ", timeStampUtc=" + this.timestampUtc + ", metadata=" + this.metadata + ", messageId=" + this.messageId + ")";
    }
}
