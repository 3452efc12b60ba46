package app.database;

import app.data.InAppReviewInfoEntity;

/**
 * Builds and binds statements for the InAppReviewInfoEntity table. Variant 0 deletes the row with
 * a given userId; any other value updates the row with that userId.
 */
public final class ReviewInfoDeleteUpdate extends M2.k_2 {
    public final int variant;

    public ReviewInfoDeleteUpdate(M2.I_2 database, int variant) {
        super(database, 0);
        this.variant = variant;
    }

    @Override
    public final String e() {
        switch (variant) {
            case 0:
                return "DELETE FROM `InAppReviewInfoEntity` WHERE `userId` = ?";
            default:
                // UPDATE OR ABORT makes a constraint conflict fail this statement instead of
                // replacing or skipping the row.
                return "UPDATE OR ABORT `InAppReviewInfoEntity` SET `userId` = ?,`isToPromptInAppReview` = ? WHERE `userId` = ?";
        }
    }

    /**
     * Parameters bind in placeholder order. In the update, userId appears twice, new value and
     * WHERE key, both from the same entity, so the key itself is never changed.
     */
    @Override
    public final void u(S2.i_2 statement, Object value) {
        switch (variant) {
            case 0:
                InAppReviewInfoEntity review = (InAppReviewInfoEntity) value;
                switch (variant) {
                    case 0:
                        statement.v(1, review.userId);
                        return;
                    default:
                        statement.v(1, review.userId);
                        // SQLite has no boolean type, so the flag is stored as 1 or 0.
                        statement.P(2, review.isToPromptInAppReview ? 1L : 0L);
                        statement.v(3, review.userId);
                        return;
                }
            default:
                InAppReviewInfoEntity review2 = (InAppReviewInfoEntity) value;
                switch (variant) {
                    case 0:
                        statement.v(1, review2.userId);
                        return;
                    default:
                        statement.v(1, review2.userId);
                        statement.P(2, review2.isToPromptInAppReview ? 1L : 0L);
                        statement.v(3, review2.userId);
                        return;
                }
        }
    }
}
