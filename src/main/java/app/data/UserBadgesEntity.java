/*
 * Holds whether the activity feed and connection requests have been seen, together with a fixed
 * badge key.
 */
package app.data;

public final class UserBadgesEntity {
    /**
     * Set to "USER_BADGES" by the constructor and left out of equals, hashCode and toString, so
     * changing it never affects equality.
     */
    public String badgeKey;
    public final boolean activityFeedSeen;
    public final boolean connectionRequestSeen;

    public UserBadgesEntity(boolean activityFeedSeen, boolean connectionRequestSeen) {
        this.activityFeedSeen = activityFeedSeen;
        this.connectionRequestSeen = connectionRequestSeen;
        this.badgeKey = "USER_BADGES";
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof UserBadgesEntity)) return false;

        UserBadgesEntity that = (UserBadgesEntity) obj;
        return activityFeedSeen == that.activityFeedSeen &&
                connectionRequestSeen == that.connectionRequestSeen;
    }

    @Override
    public int hashCode() {
        // Booleans hash as 1231 or 1237; both flags true gives 31 * 1231 + 1231 = 39392.
        int result = activityFeedSeen ? 1231 : 1237;
        result = 31 * result + (connectionRequestSeen ? 1231 : 1237);
        return result;
    }

    @Override
    public String toString() {
        return "UserBadgesEntity(" +
                "activityFeedSeen=" + activityFeedSeen +
                ", connectionRequestSeen=" + connectionRequestSeen +
                ")";
    }
}
