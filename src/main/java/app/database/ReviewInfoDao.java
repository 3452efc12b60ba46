/*
 * DAO for InAppReviewInfoEntity. Its one operation, upsert, writes a single entity through the
 * kind-0 insertion adapter inside RoomDatabaseKt.withTransaction. That call suspends and delivers
 * its Unit result through the continuation. The constructor also builds a DeleteStatement with
 * code 2 and keeps it in a field.
 */
package app.database;

import androidx.room.RoomDatabase;
import app.data.InAppReviewInfoEntity;
import app.dao.BaseDao;
import androidx.room.RoomDatabaseKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import data.store.DeleteStatement;

public final class ReviewInfoDao extends BaseDao {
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
    public final Object upsert(Object obj, Continuation continuation) {
        // The cast runs before any transaction starts, so passing the wrong type throws
        // ClassCastException without touching the database.
        InAppReviewInfoEntity inAppReviewInfoEntity = (InAppReviewInfoEntity) obj;
        // The kind-0 adapter writes with INSERT OR REPLACE, inside one transaction.
        Function1<Continuation<? super Unit>, Object> block = cont -> {
            this.insertAdapter.insert(inAppReviewInfoEntity);
            return Unit.INSTANCE;
        };
        return RoomDatabaseKt.withTransaction(this.database, block, continuation);
    }
}
