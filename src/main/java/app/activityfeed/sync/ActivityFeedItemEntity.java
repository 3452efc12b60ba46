package app.activityfeed.sync;

import kotlin.jvm.internal.Intrinsics;

import nz.co.dravonia.app.infrastructure.models.activityfeed.ActivityFeedMetaData;

import org.threeten.bp.LocalDateTime;

/**
 * Activity feed row. Every field except messageId must be non-null, and equality covers all six
 * fields.
 */
public final /* data */ class ActivityFeedItemEntity {

    public final String itemId;

    public final String userId;

    public final ActivityFeedItemType type;

    public final LocalDateTime timestampUtc;

    public final ActivityFeedMetaData metadata;

    public final String messageId;

    /**
     * The id parameter is stored as itemId, but toString still labels it id and timeStampUtc.
     */
    public ActivityFeedItemEntity(String id, String userId, ActivityFeedItemType type, LocalDateTime timeStampUtc, ActivityFeedMetaData metadata, String messageId) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(timeStampUtc, "timeStampUtc");
        Intrinsics.checkNotNullParameter(metadata, "metadata");
        this.itemId = id;
        this.userId = userId;
        this.type = type;
        this.timestampUtc = timeStampUtc;
        this.metadata = metadata;
        this.messageId = messageId;
    }

    // Copy of the entity with its metadata replaced by the given message.
    public static ActivityFeedItemEntity withMessage(ActivityFeedItemEntity entity, ActivityFeedMetaData.Message message) {
        // messageId is carried over unchanged, even though the metadata now comes from message.
        String id = entity.itemId;
        Intrinsics.checkNotNullParameter(id, "id");
        String userId = entity.userId;
        Intrinsics.checkNotNullParameter(userId, "userId");
        ActivityFeedItemType type = entity.type;
        Intrinsics.checkNotNullParameter(type, "type");
        LocalDateTime timeStampUtc = entity.timestampUtc;
        Intrinsics.checkNotNullParameter(timeStampUtc, "timeStampUtc");
        // The new metadata is checked under the name metadata, the same name the constructor uses.
        Intrinsics.checkNotNullParameter(message, "metadata");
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
        return Intrinsics.areEqual(this.itemId, activityFeedItemEntity.itemId) && Intrinsics.areEqual(this.userId, activityFeedItemEntity.userId) && this.type == activityFeedItemEntity.type && Intrinsics.areEqual(this.timestampUtc, activityFeedItemEntity.timestampUtc) && Intrinsics.areEqual(this.metadata, activityFeedItemEntity.metadata) && Intrinsics.areEqual(this.messageId, activityFeedItemEntity.messageId);
    }

    @Override
    public int hashCode() {
        // Each field is multiplied in by 31 in declaration order. A null messageId contributes 0,
        // and it is the only field allowed to be null.
        return ((((this.itemId.hashCode() * 31 + this.userId.hashCode()) * 31 + this.type.hashCode()) * 31 + this.timestampUtc.hashCode()) * 31 + this.metadata.hashCode()) * 31 + (this.messageId == null ? 0 : this.messageId.hashCode());
    }

    @Override
    public String toString() {
        return "ActivityFeedItemEntity(id=" + this.itemId + ", userId=" + this.userId + ", type=" + this.type + ", timeStampUtc=" + this.timestampUtc + ", metadata=" + this.metadata + ", messageId=" + this.messageId + ")";
    }
}
