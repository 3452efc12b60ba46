package app.database;

import androidx.room.RoomDatabase;
import app.data.InAppReviewInfoEntity;
import dao.EntityDao;
import data.store.DeleteStatement;

/**
 * Access to InAppReviewInfoEntity rows. Only the kind-0 insert adapter and deleteStatement are
 * kept in fields.
 */
public final class ReviewInfoDao extends EntityDao {
    public final RoomDatabase database;
    public final InAppReviewInfoInsertionAdapter insertAdapter;
    public final DeleteStatement deleteStatement;

    public ReviewInfoDao(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new InAppReviewInfoInsertionAdapter(database, 0);
        new InAppReviewInfoInsertionAdapter(database, 1);
        new ReviewInfoDeleteUpdate(database, 0);
        new ReviewInfoDeleteUpdate(database, 1);
        this.deleteStatement = new DeleteStatement(this, database, 2);
    }

    @Override
    public final Object runInTransaction(Object obj, sb.e_2 continuation) {
        // obj must be an InAppReviewInfoEntity; any other type throws ClassCastException before
        // any database work.
        InAppReviewInfoEntity inAppReviewInfoEntity = (InAppReviewInfoEntity) obj;
        return app.util4.Y2_2.b(this.database, new y.b_2(26, this, inAppReviewInfoEntity), continuation);
    }
}
