/*
 * Wraps one save operation on a DAO as a Function1 that takes a coroutine continuation, choosing
 * the operation by variant and casting dao and argument to the types that operation needs. Variant
 * 0 checks whether ConnectionRequestsStatusEntity has any row and then either runs an update task
 * through QueryRunner or inserts the entity. Variants 1 to 7, and every other value, hand the list
 * or single entity to a static save or saveAll helper for the matching DAO. For variant 0 the
 * result is Unit or the suspension marker; the other variants return whatever their helper
 * returns.
 */
package app.database;

import android.database.Cursor;

import androidx.lifecycle.o0_2;
import app.coroutine.CoroutineState;
import app.dao.BaseDao;
import app.data.ConnectionRequestsStatusEntity;
import app.data.RecordEntity;
import app.data.SyncEntity;
import app.invalidation.Database;
import app.invalidation.RoomSqlQuery;
import app.tasks.QueryRunner;
import app.util.DbUtil;
import coroutine.context.ContinuationHandle;

import java.util.List;
import java.util.TreeMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * dao, argument and variant must agree: a mismatched pairing fails with ClassCastException only
 * when invoke runs.
 */
public final class DispatchingContinuation implements Function1 {
    public final int variant;
    public final BaseDao dao;
    /**
     * Either a single entity or a List, depending on variant.
     */
    public final Object argument;

    public DispatchingContinuation(BaseDao dao, Object argument, int variant) {
        this.variant = variant;
        this.dao = dao;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object obj) {
        int variant = this.variant;
        Object argument = this.argument;
        BaseDao dao = this.dao;
        switch (variant) {
            case 0: {
                ConnectionRequestsStatusDao statusDao = (ConnectionRequestsStatusDao) dao;
                ConnectionRequestsStatusEntity entity = (ConnectionRequestsStatusEntity) argument;
                ContinuationHandle continuation = (ContinuationHandle) obj;
                statusDao.getClass();
                TreeMap queryPool = RoomSqlQuery.queryPool;
                // EXISTS yields one row holding 1 if the table has any row and 0 if it is empty.
                RoomSqlQuery query = o0_2.a(0, "SELECT EXISTS(SELECT * FROM ConnectionRequestsStatusEntity)");
                Database database = statusDao.database;
                database.assertNotMainThread();
                Cursor cursor = DbUtil.query(database, query, false);
                boolean exists;
                try {
                    // Finding no row at all is treated the same as 0, so exists is false.
                    exists = cursor.moveToFirst() && cursor.getInt(0) != 0;
                } finally {
                    // The cursor is closed and the query released even if reading fails.
                    cursor.close();
                    query.release();
                }
                Object unit = Unit.INSTANCE;
                Object result;
                // An existing row is updated in place, otherwise the entity is inserted
                if (exists) {
                    boolean enabled = entity.enabled;
                    // Only the entity's enabled flag reaches the update; its other fields are not
                    // written on this path.
                    result = QueryRunner.execute(database, new ConnectionRequestsStatusUpdateTask(statusDao, enabled, 0), continuation);
                    // A suspension marker is passed back unchanged so the caller suspends; any
                    // completed result is replaced by Unit.
                    if (result != CoroutineState.COROUTINE_SUSPENDED) {
                        return unit;
                    }
                } else {
                    // Taken when the table is empty, with the same suspension handling as the
                    // update.
                    result = statusDao.insert(entity, continuation);
                    if (result != CoroutineState.COROUTINE_SUSPENDED) {
                        return unit;
                    }
                }
                return result;
            }
            case 1: {
                ListEntityDao listEntityDao = (ListEntityDao) dao;
                List list = (List) argument;
                ContinuationHandle continuation = (ContinuationHandle) obj;
                listEntityDao.getClass();
                // Cases 1 to 7 only cast and delegate; none of them touches the database directly
                // here.
                return ListEntityDaoOps.saveAll(listEntityDao, list, continuation);
            }
            case 2: {
                PrimarySyncEntityDao primaryDao = (PrimarySyncEntityDao) dao;
                List list = (List) argument;
                ContinuationHandle continuation = (ContinuationHandle) obj;
                primaryDao.getClass();
                return SyncEntityDaoOps.saveAll(primaryDao, list, continuation);
            }
            case 3: {
                PrimarySyncEntityDao primaryDao = (PrimarySyncEntityDao) dao;
                SyncEntity syncEntity = (SyncEntity) argument;
                ContinuationHandle continuation = (ContinuationHandle) obj;
                primaryDao.getClass();
                return SyncEntityDaoOps.save(primaryDao, syncEntity, continuation);
            }
            case 4: {
                SecondarySyncEntityDao secondaryDao = (SecondarySyncEntityDao) dao;
                List list = (List) argument;
                ContinuationHandle continuation = (ContinuationHandle) obj;
                secondaryDao.getClass();
                return SyncEntityDaoOps.saveAll(secondaryDao, list, continuation);
            }
            case 5: {
                SecondarySyncEntityDao secondaryDao = (SecondarySyncEntityDao) dao;
                SyncEntity syncEntity = (SyncEntity) argument;
                ContinuationHandle continuation = (ContinuationHandle) obj;
                secondaryDao.getClass();
                return SyncEntityDaoOps.save(secondaryDao, syncEntity, continuation);
            }
            case 6: {
                BatchEntityDao batchDao = (BatchEntityDao) dao;
                List list = (List) argument;
                ContinuationHandle continuation = (ContinuationHandle) obj;
                batchDao.getClass();
                return BatchEntityDaoOps.saveAll(batchDao, list, continuation);
            }
            case 7: {
                BulkEntityDao bulkDao = (BulkEntityDao) dao;
                List list = (List) argument;
                ContinuationHandle continuation = (ContinuationHandle) obj;
                bulkDao.getClass();
                return BulkEntityDaoOps.saveAll(bulkDao, list, continuation);
            }
            // Handles every value other than 0 to 7, negatives included, as a RecordEntity save.
            default: {
                RecordDao recordDao = (RecordDao) dao;
                RecordEntity record = (RecordEntity) argument;
                ContinuationHandle continuation = (ContinuationHandle) obj;
                recordDao.getClass();
                return RecordDaoOps.save(recordDao, record, continuation);
            }
        }
    }
}
