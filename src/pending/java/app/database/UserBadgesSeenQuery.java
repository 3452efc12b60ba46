package app.database;

public final class UserBadgesSeenQuery extends j.e_2 {
    public final int kind;

    /**
     * Kind 0 updates activityFeedSeen and any other kind updates connectionRequestSeen. Neither
     * statement has a WHERE clause, so every row gets the bound value.
     */
    @Override
    public final String e() {
        switch (kind) {
            case 0:
                return "UPDATE UserBadgesEntity SET activityFeedSeen = ?";
            default:
                return "UPDATE UserBadgesEntity SET connectionRequestSeen = ?";
        }
    }

    public UserBadgesSeenQuery(final M2.I_2 db, int i) {
        super(db);
        kind = i;
    }
}
