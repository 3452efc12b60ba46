/*
 * Supplies Room's EntityDeletionOrUpdateAdapter with SQL keyed on userId for InAppReviewInfoEntity
 * rows. Variant 0 deletes the row with that userId. Any other variant rewrites userId and
 * isToPromptInAppReview. In bind, both outer branches contain the same inner switch, so only the
 * inner choice on variant decides what gets bound.
 */
package app.database;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;
import app.data.InAppReviewInfoEntity;

public final class ReviewInfoDeleteUpdate extends EntityDeletionOrUpdateAdapter {
    public final int variant;

    public ReviewInfoDeleteUpdate(RoomDatabase database, int variant) {
        super(database);
        this.variant = variant;
    }

    @Override
    public final String createQuery() {
        switch (variant) {
            case 0:
                return "DELETE FROM `InAppReviewInfoEntity` WHERE `userId` = ?";
            default:
                // OR ABORT makes a constraint clash stop this statement with an error. userId is
                // bound both as the new value and in the WHERE clause, so the row keeps its id.
                return "UPDATE OR ABORT `InAppReviewInfoEntity` SET `userId` = ?,`isToPromptInAppReview` = ? WHERE `userId` = ?";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object value) {
        switch (variant) {
            case 0:
                InAppReviewInfoEntity review = (InAppReviewInfoEntity) value;
                switch (variant) {
                    case 0:
                        // The delete has one placeholder, the userId.
                        statement.bindString(1, review.userId);
                        return;
                    default:
                        statement.bindString(1, review.userId);
                        // The flag is stored as 1 for true and 0 for false. userId fills both
                        // placeholder 1 and placeholder 3.
                        statement.bindLong(2, review.isToPromptInAppReview ? 1L : 0L);
                        statement.bindString(3, review.userId);
                        return;
                }
            default:
                InAppReviewInfoEntity review2 = (InAppReviewInfoEntity) value;
                switch (variant) {
                    case 0:
                        statement.bindString(1, review2.userId);
                        return;
                    default:
                        statement.bindString(1, review2.userId);
                        statement.bindLong(2, review2.isToPromptInAppReview ? 1L : 0L);
                        statement.bindString(3, review2.userId);
                        return;
                }
        }
    }
}
