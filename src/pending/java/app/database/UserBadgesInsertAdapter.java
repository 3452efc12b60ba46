package app.database;

import app.data.UserBadgesEntity;

public final class UserBadgesInsertAdapter extends M2.k_2 {
    // Selects which of the merged statements this instance serves.
    public final int _associatedObject;

    @Override
    public final String e() {
        // 0 replaces a row that conflicts on a uniqueness constraint. Any other value keeps the
        // existing row and skips the insert without an error.
        switch (_associatedObject) {
            case 0:
                return "INSERT OR REPLACE INTO `UserBadgesEntity` (`activityFeedSeen`,`connectionRequestSeen`,`id`) VALUES (?,?,?)";
            default:
                return "INSERT OR IGNORE INTO `UserBadgesEntity` (`activityFeedSeen`,`connectionRequestSeen`,`id`) VALUES (?,?,?)";
        }
    }

    public final void createQuery(S2.i_2 statement, UserBadgesEntity userBadgesEntity) {
        // Both branches bind identically: the two flags as 1 or 0, then id, in the order of the
        // column list.
        switch (_associatedObject) {
            case 0:
                statement.P(1, (long) (userBadgesEntity.activityFeedSeen ? 1 : 0));
                statement.P(2, (long) (userBadgesEntity.connectionRequestSeen ? 1 : 0));
                statement.v(3, userBadgesEntity.id);
                break;
            default:
                statement.P(1, (long) (userBadgesEntity.activityFeedSeen ? 1 : 0));
                statement.P(2, (long) (userBadgesEntity.connectionRequestSeen ? 1 : 0));
                statement.v(3, userBadgesEntity.id);
                break;
        }
    }

    @Override
    public final void u(S2.i_2 statement, Object obj) {
        // The cast throws ClassCastException for any object that is not a UserBadgesEntity.
        switch (_associatedObject) {
            case 0:
                createQuery(statement, (UserBadgesEntity) obj);
                return;
            default:
                createQuery(statement, (UserBadgesEntity) obj);
                return;
        }
    }

    public UserBadgesInsertAdapter(M2.I_2 database, int i) {
        super(database, 1);
        this._associatedObject = i;
    }
}
