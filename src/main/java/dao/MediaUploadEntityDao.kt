package dao

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import app.data.MediaUploadEntity
import app.database.MediaUploadStatements
import converters.Converters
import java.util.concurrent.Callable
import nz.co.dravonia.app.ui.camera.MediaDetails
import org.threeten.bp.LocalDate

/**
 * The media uploads waiting in the encrypted database (table `MediaUploadEntity`): what the media
 * library lists beside the server's media until each upload is done. Rows are read with the column
 * mapping of the generated loader (app.database.MediaListLoader: createdOn as epoch millis, dob as
 * epoch day, flags as 1/0) and cleared with the table's own delete statement (MediaUploadStatements,
 * kind 2).
 */
class MediaUploadEntityDao(private val database: RoomDatabase) {

    /** Every waiting upload. */
    suspend fun getAll(): List<MediaUploadEntity> =
        CoroutinesRoom.execute(database, false, Callable {
            val query = RoomSQLiteQuery.acquire("SELECT * FROM MediaUploadEntity", 0)
            val cursor = database.query(query, null)
            try {
                val rows = ArrayList<MediaUploadEntity>(cursor.count)
                while (cursor.moveToNext()) {
                    rows.add(readRow(cursor))
                }
                rows
            } finally {
                cursor.close()
                query.release()
            }
        })

    /** Removes every waiting upload. */
    suspend fun deleteAll() {
        val deleteAll = MediaUploadStatements(database, 2)
        CoroutinesRoom.execute(database, true, Callable {
            val statement = deleteAll.acquire()
            database.beginTransaction()
            try {
                statement.executeUpdateDelete()
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
                deleteAll.release(statement)
            }
        })
    }

    /** One row; createdOn is required, as in the generated loader. */
    private fun readRow(cursor: Cursor): MediaUploadEntity {
        fun column(name: String) = cursor.getColumnIndexOrThrow(name)
        fun stringOrNull(name: String) = column(name).let { if (cursor.isNull(it)) null else cursor.getString(it) }
        fun flag(name: String) = cursor.getInt(column(name)) != 0

        val createdOnColumn = column("createdOn")
        val createdOn = Converters.toDate(if (cursor.isNull(createdOnColumn)) null else cursor.getLong(createdOnColumn))
            ?: throw IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.")
        val dobColumn = column("dob")
        val dob = if (cursor.isNull(dobColumn)) null else LocalDate.ofEpochDay(cursor.getLong(dobColumn))
        val details = MediaDetails(
            cursor.getString(column("fileName")),
            cursor.getString(column("filePath")),
            stringOrNull("importFilePath"),
            stringOrNull("description"),
            flag("imported"),
            flag("deleteAfterUpload"),
            cursor.getInt(column("order")),
        )
        return MediaUploadEntity(
            cursor.getString(column("name")),
            details,
            createdOn,
            cursor.getString(column("creatorId")),
            stringOrNull("consentId"),
            stringOrNull("uid"),
            stringOrNull("firstName"),
            stringOrNull("lastName"),
            dob,
            stringOrNull("gender"),
            flag("failedToUpload"),
            flag("isEncrypted"),
            stringOrNull("conversationId"),
        )
    }
}
