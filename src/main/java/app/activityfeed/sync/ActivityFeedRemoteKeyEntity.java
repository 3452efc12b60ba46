/*
 * Immutable key record that ties one activity feed item id to an optional previous key and next
 * key, with equality, hashing and toString over all three fields.
 */
package app.activityfeed.sync;

import app.ui.conversation.ConversationScreensKt;

public final /* data */ class ActivityFeedRemoteKeyEntity {

    public final String activityFeedItemId;
    /**
     * prevKey and nextKey may be null; only the item id is passed to checkParameterNotNull.
     */
    public final String prevKey;
    public final String nextKey;

    public ActivityFeedRemoteKeyEntity(String activityFeedItemId, String prevKey, String nextKey) {
        ConversationScreensKt.checkParameterNotNull(activityFeedItemId, "activityFeedItemId");
        this.activityFeedItemId = activityFeedItemId;
        this.prevKey = prevKey;
        this.nextKey = nextKey;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ActivityFeedRemoteKeyEntity)) {
            return false;
        }
        ActivityFeedRemoteKeyEntity activityFeedRemoteKeyEntity = (ActivityFeedRemoteKeyEntity) other;
        return ConversationScreensKt.areEqual(this.activityFeedItemId, activityFeedRemoteKeyEntity.activityFeedItemId) && ConversationScreensKt.areEqual(this.prevKey, activityFeedRemoteKeyEntity.prevKey) && ConversationScreensKt.areEqual(this.nextKey, activityFeedRemoteKeyEntity.nextKey);
    }

    @Override
    public int hashCode() {
        // A 31-multiplier fold that counts null keys as 0; for example, with both keys null the
        // result is activityFeedItemId.hashCode() * 961.
        int hashCode = this.activityFeedItemId.hashCode() * 31;
        String str = this.prevKey;
        int hashCode2 = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.nextKey;
        return hashCode2 + (str2 != null ? str2.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "ActivityFeedRemoteKeyEntity(activityFeedItemId=" + this.activityFeedItemId + ", prevKey=" + this.prevKey + ", nextKey=" + this.nextKey + ")";
    }
}
