package app.database

import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndex
import androidx.room.util.query as runQuery
import app.data.BlocklistEntity
import app.util3.JsonConfig
import java.util.concurrent.Callable

/**
 * Reads the first BlocklistEntity row of [query] (the blocklist read of the merged task runner of app.tasks, its
 * kind 11): the user id and the blocked ids, stored as the JSON array BlocklistInsertionAdapter
 * writes. A NULL or empty column gives an empty list; no row gives null. The query is run again on
 * every change of the table by the blocklist flow, so it is released only with this callable.
 */
class BlocklistQuery(
    private val dao: ConversationDatabase2,
    private val query: RoomSQLiteQuery,
) : Callable<BlocklistEntity?> {

    override fun call(): BlocklistEntity? {
        val cursor = runQuery(dao.database, query, false, null)
        try {
            val userIdIndex = getColumnIndex(cursor, "userId")
            val blockedIndex = getColumnIndex(cursor, "blockedByMe")
            if (!cursor.moveToFirst()) return null
            val json = if (cursor.isNull(blockedIndex)) null else cursor.getString(blockedIndex)
            val blocked = if (json.isNullOrEmpty()) emptyList() else JsonConfig.gson.fromJson(json, Array<String>::class.java).toList()
            return BlocklistEntity(cursor.getString(userIdIndex), blocked)
        } finally {
            cursor.close()
        }
    }

    protected fun finalize() {
        query.release()
    }
}
