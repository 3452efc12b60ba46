/*
 * Room insert adapter for UserBadgesEntity whose selector picks the conflict rule. With 0, a row
 * with the same key is replaced; with any other value, the existing row is kept and the insert is
 * skipped. Both variants bind the same three placeholders.
 */
package app.database;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import app.data.UserBadgesEntity;

public final class UserBadgesInsertAdapter extends EntityInsertionAdapter {
    // Selects which of the merged statements this instance serves.
    public final int _associatedObject;

    @Override
    public final String createQuery() {
        switch (_associatedObject) {
            case 0:
                // OR REPLACE removes the conflicting row and inserts the new one, so both seen
                // flags are overwritten.
                return "INSERT OR REPLACE INTO `UserBadgesEntity` (`activityFeedSeen`,`connectionRequestSeen`,`id`) VALUES (?,?,?)";
            default:
                return "INSERT OR IGNORE INTO `UserBadgesEntity` (`activityFeedSeen`,`connectionRequestSeen`,`id`) VALUES (?,?,?)";
        }
    }

    /**
     * Flags are bound as 1 or 0, and badgeKey fills the id column; binding is the same for both
     * variants.
     */
    public final void createQuery(SupportSQLiteStatement statement, UserBadgesEntity userBadgesEntity) {
        switch (_associatedObject) {
            case 0:
                statement.bindLong(1, (long) (userBadgesEntity.activityFeedSeen ? 1 : 0));
                statement.bindLong(2, (long) (userBadgesEntity.connectionRequestSeen ? 1 : 0));
                statement.bindString(3, userBadgesEntity.badgeKey);
                break;
            default:
                statement.bindLong(1, (long) (userBadgesEntity.activityFeedSeen ? 1 : 0));
                statement.bindLong(2, (long) (userBadgesEntity.connectionRequestSeen ? 1 : 0));
                statement.bindString(3, userBadgesEntity.badgeKey);
                break;
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        switch (_associatedObject) {
            case 0:
                createQuery(statement, (UserBadgesEntity) obj);
                return;
            default:
                createQuery(statement, (UserBadgesEntity) obj);
                return;
        }
    }

    /**
     * Pass 0 to overwrite on conflict, or any other value to ignore conflicts.
     */
    public UserBadgesInsertAdapter(RoomDatabase database, int i) {
        super(database);
        this._associatedObject = i;
    }
}
