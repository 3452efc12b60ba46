package media

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.connection.CacheScope
import app.data.EventType
import app.database.BaseDatabase
import app.database.MediaUploadStatements
import app.database.MessageDaoCallable
import app.database.TransactionRunner
import app.repository2.MessageRepositoryImpl
import java.io.File
import java.util.Date
import java.util.concurrent.Callable
import nz.co.dravonia.app.infrastructure.models.rpc.Message
import nz.co.dravonia.app.infrastructure.utils.getCurrentUtcDate
import nz.co.dravonia.app.infrastructure.utils.saveBitmapAsJpeg
import nz.co.dravonia.app.infrastructure.utils.toMessage
import nz.co.dravonia.app.infrastructure.utils.toMessageWithStatus

/*
 * The file, upload-row and message-store steps of the media upload (MediaUploadRepository) that
 * the classes it holds don't have as members.
 */

/** The file helpers the media upload calls (as `AppUtils`). */
object MediaUploadFiles {

    /** Writes [bitmap] to [file] as a JPEG (the resized copy of an imported image). */
    fun saveBitmap(bitmap: Bitmap, file: File) {
        bitmap.saveBitmapAsJpeg(file)
    }

    /** Now, in UTC: the time an upload or its message is created. */
    fun getCurrentDate(): Date = getCurrentUtcDate()

    /**
     * Deletes the user's own file at [path] (an imported file the user asked to remove after the
     * upload), then has the media scanner look at the path again so the gallery drops it.
     */
    fun deleteFile(context: Context, path: String) {
        File(path).delete()
        MediaScannerConnection.scanFile(context, arrayOf(path), null, null)
    }
}

/**
 * The upload rows' DAO (SafeRoomDatabase.ticketDao) is the generated TransactionRunner, which holds
 * the table's prepared statements.
 */
private val BaseDatabase.uploadDao: TransactionRunner
    get() = this as TransactionRunner

/** Flags the waiting upload of [fileName] as failed (or not); the row stays in the queue. */
suspend fun BaseDatabase.setUploadFailed(failed: Boolean, fileName: String) {
    val dao = uploadDao
    // "UPDATE MediaUploadEntity SET failedToUpload = ? WHERE fileName = ?"
    runUpdate(dao, dao.userBadgesDao) { statement ->
        statement.bindLong(1, if (failed) 1L else 0L)
        statement.bindString(2, fileName)
    }
}

/** Removes the waiting upload of [fileName] (done uploading). */
suspend fun BaseDatabase.deleteByFileName(fileName: String) {
    val dao = uploadDao
    // "DELETE from MediaUploadEntity WHERE fileName = ?"
    runUpdate(dao, dao.messageDao) { statement ->
        statement.bindString(1, fileName)
    }
}

/** Runs one of the table's update or delete statements in a write transaction. */
private suspend fun runUpdate(
    dao: TransactionRunner,
    update: MediaUploadStatements,
    bind: (androidx.sqlite.db.SupportSQLiteStatement) -> Unit,
) {
    val database = dao.database
    CoroutinesRoom.execute(database, true, Callable {
        val statement = update.acquire()
        bind(statement)
        database.beginTransaction()
        try {
            statement.executeUpdateDelete()
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
            update.release(statement)
        }
    })
}

/**
 * The newest stored message of [conversationId] (by sort date), read from the in-memory table for
 * IN_MEMORY and from the permanent one for every other scope; null when there is none.
 */
suspend fun MessageRepositoryImpl.getLastMessage(conversationId: String, scope: CacheScope): Message? {
    val source = localDataSource as app.conversation.MessageRepositoryImpl
    val messageDao = when (scope) {
        CacheScope.IN_MEMORY -> source.inMemoryDao
        else -> source.permanentDao
    }
    val query = RoomSQLiteQuery.acquire(
        "SELECT * FROM MessageEntity WHERE conversationId = ?  ORDER BY sortDate DESC LIMIT 1",
        1,
    )
    query.bindString(1, conversationId)
    val latest = CoroutinesRoom.execute(
        messageDao.db,
        false,
        CancellationSignal(),
        MessageDaoCallable(messageDao, query, 12),
    )
    return latest?.toMessage()
}

/**
 * Stores [messages] in [scope] as messages of the user [userId] ([eventType] names what produced
 * them). The user may be unknown: the messages then sort by their send time.
 */
suspend fun MessageRepositoryImpl.insertMessages(
    userId: String?,
    messages: List<Message>,
    scope: CacheScope,
    eventType: EventType,
) {
    localDataSource.create(
        data = messages.map { it.toMessageWithStatus(userId, eventType) },
        scope = scope,
    )
}
