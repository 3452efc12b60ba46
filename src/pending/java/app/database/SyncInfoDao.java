package app.database;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RoomDatabase;
import java.util.TreeMap;

import app.database.converters.AppHelpers;
import app.data.SyncInfoEntity;

/**
 * Access to SyncInfoEntity rows. deleteStatement removes one row by id, and deleteAllStatement
 * empties the table.
 */
public final class SyncInfoDao extends ContactDao {
    public final RoomDatabase database;
    public final AppHelpers dateConverter = new AppHelpers();
    public final SyncInfoEntityInsertionAdapter insertAdapter;
    public final SyncInfoDeleteStatement deleteStatement;
    public final SyncInfoDeleteStatement deleteAllStatement;

    public SyncInfoDao(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new SyncInfoEntityInsertionAdapter(this, database, 0);
        new SyncInfoEntityInsertionAdapter(this, database, 1);
        new SyncInfoDeletionOrUpdateAdapter(this, database, 0);
        new SyncInfoDeletionOrUpdateAdapter(this, database, 1);
        this.deleteStatement = new SyncInfoDeleteStatement(database, 0);
        this.deleteAllStatement = new SyncInfoDeleteStatement(database, 1);
    }

    @Override
    public final Object runInTransaction(Object obj, sb.e_2 continuation) {
        SyncInfoEntity syncInfoEntity = (SyncInfoEntity) obj;
        return app.util4.Y2_2.b(this.database, new DatabaseTask(this, syncInfoEntity, 10), continuation);
    }

    /**
     * Whatever the inherited name suggests, this selects from SyncInfoEntity by id. str binds to
     * the single placeholder.
     */
    @Override
    public final Object findContactById(String str, ub.c_2 continuation) {
        TreeMap treeMap = RoomSQLiteQuery.queryPool;
        // The argument count 1 must equal the number of ? placeholders in the SQL.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * from SyncInfoEntity WHERE id = ? ", 1);
        return app.util4.Y2_2.c(this.database, false, androidx.camera.core.impl.r0_2.h(query, 1, str), new DatabaseTask(this, query, 9), continuation);
    }
}
