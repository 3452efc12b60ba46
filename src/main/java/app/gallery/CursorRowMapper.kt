/*
 * Turns the current media-store cursor row into a pair of the string at columnIndex and a
 * MediaInfo built from the row's date_added column and, for kinds other than 0, its duration
 * column. Kind 0 returns null for paths ending in "gif" in any letter case, so a caller can drop
 * those rows.
 */
package app.gallery

import android.database.Cursor
import java.util.Locale
import kotlin.Pair

/**
 * Maps the current row of [cursor] to its path and media details; kind 0 skips GIFs.
 */
class CursorRowMapper(private val cursor: Cursor, private val columnIndex: Int, private val kind: Int) :
    Function1<Cursor, Pair<String?, MediaInfo>?> {

    /**
     * The p1 argument is not read; the row comes from the cursor given at construction, so that
     * cursor must already be on the wanted row.
     */
    override fun invoke(p1: Cursor): Pair<String?, MediaInfo>? {
        return when (kind) {
            0 -> {
                val createPathItem = this.columnIndex
                // In kind 0 the !! throws if the path column is null; the other branch lets a null
                // path through into the pair.
                val column = cursor.getString(createPathItem)!!
                val type = column.lowercase(Locale.ROOT)
                // Testing the lowercased text matches "photo.GIF" as well as "photo.gif"; any name
                // ending in those three letters, with or without a dot, is skipped.
                if (!type.endsWith("gif")) {
                    column to MediaInfo(
                        null,
                        cursor.getLong(cursor.getColumnIndexOrThrow("date_added"))
                    )
                } else null
            }
            else -> {
                val column = cursor.getString(columnIndex)
                // Kinds other than 0 also read duration, so that column must exist or
                // getColumnIndexOrThrow throws IllegalArgumentException.
                column to MediaInfo(
                    cursor.getLong(cursor.getColumnIndexOrThrow("duration")),
                    cursor.getLong(cursor.getColumnIndexOrThrow("date_added"))
                )
            }
        }
    }
}
