/*
 * Tests SendMessageInReplyNotificationWorker with a ChatConversation fake, a real
 * NotificationStore over an in-memory Room table and Robolectric's NotificationManager. A proxy
 * implementing both NotificationListener and MessageInteractor stands in for the listener. The
 * sender and the proxy append to the shared calls list, which records the send and the
 * mark-as-read in order. The success test seeds two displayed rows and a posted notification, then
 * expects the reply sent, both messages marked Read, the notification cancelled and the rows
 * removed. Without a user id, the worker fails before any call.
 */
package nz.co.dravonia.app.ui.service.worker

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import androidx.work.workDataOf
import app.auth2.ChatConversation
import app.auth2.MessageInteractor
import app.auth2.NotificationListener
import app.auth2.NotificationStore
import app.data.NotificationDao
import app.data.NotificationEntity
import app.data.NotificationStatus
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import reporting.CrashReporter
import java.lang.reflect.Proxy
import java.util.Date
import java.util.UUID
import java.util.concurrent.Executor

/** Inline reply from a notification: the reply is sent, the shown messages are marked read and the notification is dismissed. */
@RunWith(RobolectricTestRunner::class)
class SendMessageInReplyNotificationWorkerTest {
    /**
     * Unlike the null-returning helpers elsewhere, this proxy throws with the method's name, so
     * any use of a filled-in dependency fails the test.
     */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ -> error("not on this path: ${m.name}") } as T

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val direct = Executor { it.run() }
    private val calls = mutableListOf<String>()
    private val sender = object : ChatConversation {
        // Throws if reached, so the reply path must use sendMessage only.
        override suspend fun sendPending(source: String, showExceptionNotification: Boolean) = error("not on this path")
        // Records the conversation, user and message ids in the order the worker passes them.
        override suspend fun sendMessage(conversationId: String, userId: String, messageId: String, logTag: String) {
            calls += "send $conversationId $userId $messageId"
        }
    }
    // The graph binds nothing for the worker's NotificationListener yet, and it is read as a MessageInteractor.
    private val messages = Proxy.newProxyInstance(javaClass.classLoader,
        arrayOf(NotificationListener::class.java, MessageInteractor::class.java)) { _, m, args ->
        check(m.name == "updateStatuses") { "not on this path: ${m.name}" }
        // The recorded fields are, in order, the conversation id, the message id list, the status
        // and the user id, matching the expected "mark conv-1 [11, 12] Read u-1".
        calls += "mark ${args[0]} ${args[1]} ${args[2]} ${args[3]}"
        Unit
    } as NotificationListener
    /**
     * Main-thread queries and direct executors keep every Room call on the test's thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(context, ReplyNotificationDb::class.java)
        .allowMainThreadQueries().setQueryExecutor(direct).setTransactionExecutor(direct).build()
    private val dao = NotificationDao(db)
    /**
     * Robolectric supplies this manager, and its shadow can later show whether a notification was
     * cancelled.
     */
    private val manager = context.getSystemService(NotificationManager::class.java)!!
    /**
     * Only the DAO and the manager are real here; the other three arguments throw if the store
     * touches them.
     */
    private val store = NotificationStore(unused(), dao, manager, unused(), unused())

    /**
     * Closes the in-memory database after each test so that no state carries over.
     */
    @After
    fun close() = db.close()

    /**
     * workDataOf accepts mixed value types, so the system notification id goes in as an Int.
     */
    private fun run(vararg input: Pair<String, Any?>) = runBlocking {
        SendMessageInReplyNotificationWorker(context,
            WorkerParameters(UUID.randomUUID(), workDataOf(*input), emptyList(), WorkerParameters.RuntimeExtras(), 0, 0,
                direct, WorkManagerTaskExecutor(direct), WorkerFactory.getDefaultWorkerFactory(), unused(), unused()),
            sender, store, messages, object : CrashReporter {
                override fun log2(message: String) {}
                override fun recordException2(throwable: Throwable) {}
            }).doWork()
    }

    @Test
    fun replyIsSentShownMessagesReadAndNotificationDismissed() = runBlocking {
        // Two rows for conv-1 with message ids 11 and 12, both DISPLAYED under system notification
        // id 77. Each row's date is built from its id, so the rows differ only there.
        for (id in listOf(11L, 12L)) dao.upsert(NotificationEntity("conv-1", id, "n$id", 77, "Bed 4?", "Ana", Date(id), NotificationStatus.DISPLAYED))
        // Posted under tag conv-1 and id 77, the pair the worker is expected to cancel. The small
        // icon is set so the notification can be built and posted.
        manager.notify("conv-1", 77, Notification.Builder(context, "messages").setSmallIcon(android.R.drawable.ic_dialog_info).build())

        val result = run("extra.conversation_id" to "conv-1", "extra.user_id" to "u-1", "extra.message_id" to "m-12",
            "extra.system_notification_id" to 77)

        assertEquals(Result.success(), result)
        // The send must come before the mark-as-read, and both messages shown under notification
        // 77 must be marked together.
        assertEquals(listOf("send conv-1 u-1 m-12", "mark conv-1 [11, 12] Read u-1"), calls)
        // The shadow returns null once the notification with this tag and id has been cancelled.
        assertNull(shadowOf(manager).getNotification("conv-1", 77))
        // Both rows for the conversation must have been removed from the store.
        assertEquals(emptyList<NotificationEntity>(), store.getNotificationsByConversation("conv-1"))
    }

    @Test
    fun missingUserIdFailsWithNothingSent() {
        // Without extra.user_id the worker returns failure before sending or marking anything.
        assertEquals(Result.failure(), run("extra.conversation_id" to "conv-1", "extra.message_id" to "m-12"))
        assertEquals(emptyList<String>(), calls)
    }
}

/** In-memory database holding only the app's NotificationEntity table. */
abstract class ReplyNotificationDb : RoomDatabase()

/**
 * Room finds this class by the database class name plus the _Impl suffix in the same package, so
 * its name and package must stay as they are.
 */
class ReplyNotificationDb_Impl : ReplyNotificationDb() {
    override fun createInvalidationTracker() = InvalidationTracker(this, "NotificationEntity")
    override fun clearAllTables() = Unit
    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper =
        config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
            .name(config.name).callback(object : SupportSQLiteOpenHelper.Callback(1) {
                // The primary key is the pair (conversationId, messageId), so upserting the same
                // message again replaces its row.
                override fun onCreate(db: SupportSQLiteDatabase) = db.execSQL("CREATE TABLE NotificationEntity (conversationId TEXT NOT NULL, " +
                    "messageId INTEGER NOT NULL, notificationId TEXT NOT NULL, systemNotificationId INTEGER NOT NULL, remoteNotificationBody TEXT, " +
                    "remoteNotificationTitle TEXT, receivedOnUtc INTEGER NOT NULL, status INTEGER NOT NULL, PRIMARY KEY(conversationId, messageId))")
                override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit
                // Stores the opened database in RoomDatabase's field and starts invalidation
                // tracking on it, which Room needs before it can query.
                override fun onOpen(db: SupportSQLiteDatabase) {
                    mDatabase = db
                    internalInitInvalidationTracker(db)
                }
            }).build())
}
