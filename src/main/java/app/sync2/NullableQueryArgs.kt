package app.sync2

import androidx.room.RoomSQLiteQuery

/**
 * Binds a nullable text argument the way Room's generated DAOs do: NULL for null, the text
 * otherwise (the notification log lookups take nullable conversation, message and notification ids).
 */
internal fun RoomSQLiteQuery.bindString(index: Int, value: String?) {
    if (value == null) bindNull(index) else bindString(index, value)
}
