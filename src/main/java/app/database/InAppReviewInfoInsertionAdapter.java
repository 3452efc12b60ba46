/*
 * Room insertion adapter that writes one InAppReviewInfoEntity as userId and a prompt flag,
 * replacing a conflicting row with variant 0 and keeping the existing row with any other variant.
 */
package app.database;

import app.data.InAppReviewInfoEntity;
import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class InAppReviewInfoInsertionAdapter extends EntityInsertionAdapter {
    // 0: insert or replace, otherwise insert or ignore
    public final int variant;

    public InAppReviewInfoInsertionAdapter(RoomDatabase database, int i) {
        super(database);
        this.variant = i;
    }

    @Override
    public final String createQuery() {
        switch (this.variant) {
            case 0:
                return "INSERT OR REPLACE INTO `InAppReviewInfoEntity` (`userId`,`isToPromptInAppReview`) VALUES (?,?)";
            default:
                return "INSERT OR IGNORE INTO `InAppReviewInfoEntity` (`userId`,`isToPromptInAppReview`) VALUES (?,?)";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement sqliteStatement, Object obj) {
        // Every path through the nested switches binds the same two values, userId at 1 and the
        // flag at 2, so the variant affects only the conflict clause chosen in createQuery.
        int i = this.variant;
        switch (i) {
            case 0: {
                // The object must be an InAppReviewInfoEntity, or the cast throws
                // ClassCastException before anything is bound; the flag is stored as 1 for true
                // and 0 for false.
                InAppReviewInfoEntity inAppReviewInfoEntity = (InAppReviewInfoEntity) obj;
                switch (i) {
                    case 0:
                        sqliteStatement.bindString(1, inAppReviewInfoEntity.userId);
                        sqliteStatement.bindLong(2, inAppReviewInfoEntity.isToPromptInAppReview ? 1L : 0L);
                        return;
                    default:
                        sqliteStatement.bindString(1, inAppReviewInfoEntity.userId);
                        sqliteStatement.bindLong(2, inAppReviewInfoEntity.isToPromptInAppReview ? 1L : 0L);
                        return;
                }
            }
            default: {
                InAppReviewInfoEntity inAppReviewInfoEntity = (InAppReviewInfoEntity) obj;
                switch (i) {
                    case 0:
                        sqliteStatement.bindString(1, inAppReviewInfoEntity.userId);
                        sqliteStatement.bindLong(2, inAppReviewInfoEntity.isToPromptInAppReview ? 1L : 0L);
                        return;
                    default:
                        sqliteStatement.bindString(1, inAppReviewInfoEntity.userId);
                        sqliteStatement.bindLong(2, inAppReviewInfoEntity.isToPromptInAppReview ? 1L : 0L);
                        return;
                }
            }
        }
    }
}
