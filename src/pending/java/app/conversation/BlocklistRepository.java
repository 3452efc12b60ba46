package app.conversation;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;
import app.connection.BlockedUsersLocalDataSource;
import app.database.BlocklistDao;
import app.tasks.TaskRunner;
import java.util.TreeMap;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.Flow;

public final class BlocklistRepository implements BlockedUsersLocalDataSource {
    public final BlocklistDao blocklistDao;
    public final Flow blocklistFlow;

    public BlocklistRepository(BlocklistDao dao) {
        Intrinsics.checkNotNullParameter(dao, "dao");
        this.blocklistDao = dao;
        TreeMap queryPool = RoomSQLiteQuery.queryPool;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM BlocklistEntity", 0);
        String[] tables = {"BlocklistEntity"};
        TaskRunner task = new TaskRunner(11, dao, query);
        // The flow re-runs the whole query whenever BlocklistEntity changes. With no bind
        // arguments it returns every row each time.
        this.blocklistFlow = CoroutinesRoom.createFlow(dao.database, false, tables, task);
    }
}
