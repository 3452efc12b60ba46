/*
 * Exposes the whole blocklist table as a Room flow, built once in the constructor and kept in
 * blocklistFlow.
 */
package app.conversation;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;
import app.connection.BlockedUsersLocalDataSource;
import app.database.ConversationDatabase2;
import app.database.BlocklistQuery;
import java.util.TreeMap;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.Flow;

public final class BlocklistRepository implements BlockedUsersLocalDataSource {
    public final ConversationDatabase2 blocklistDao;
    public final Flow blocklistFlow;

    public BlocklistRepository(ConversationDatabase2 dao) {
        Intrinsics.checkNotNullParameter(dao, "dao");
        this.blocklistDao = dao;
        TreeMap queryPool = RoomSQLiteQuery.queryPool;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM BlocklistEntity", 0);
        String[] tables = {"BlocklistEntity"};
        BlocklistQuery task = new BlocklistQuery(dao, query);
        // BlocklistEntity is the only observed table, so the query runs again and emits a new
        // value whenever that table changes; the read is not wrapped in a transaction.
        this.blocklistFlow = CoroutinesRoom.createFlow(dao.database, false, tables, task);
    }
}
