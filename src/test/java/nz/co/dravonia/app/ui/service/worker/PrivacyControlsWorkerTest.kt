/*
 * Checks PrivacyControlsWorker against a real PrivacyControlsRepository backed by an in-memory
 * Room database, with a CeloApiService proxy that records what is uploaded. Controls of type Phone
 * are stored first. A run for Phone must succeed and send one list holding those controls. A run
 * for Email, which has no row, must fail and send nothing more. PrivacyDb and PrivacyDb_Impl give
 * Room a one-table database whose schema is created by hand.
 */
package nz.co.dravonia.app.ui.service.worker

import android.content.Context
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.test.core.app.ApplicationProvider
import androidx.work.Data
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.database.PrivacyControlsDao
import app.network.CeloApiService
import app.repository2.PrivacyControlsRepository
import kotlinx.coroutines.runBlocking
import nz.co.dravonia.app.infrastructure.models.PrivacyControls
import nz.co.dravonia.app.infrastructure.models.PrivacyKey
import nz.co.dravonia.app.infrastructure.models.PrivacyType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import reporting.CrashReporter
import java.lang.reflect.Proxy
import java.util.UUID
import java.util.concurrent.Executor

/** Privacy changes upload: the worker sends the stored controls of its privacy type; with none stored it fails and sends nothing. */
@RunWith(RobolectricTestRunner::class)
class PrivacyControlsWorkerTest {
    /**
     * Dynamic proxy for interface T whose methods all return null; fills the progress and
     * foreground updaters.
     */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val direct = Executor { it.run() }
    private val sent = mutableListOf<Any?>()
    /**
     * check throws IllegalStateException for any method other than updatePrivacySettings, so an
     * unexpected API call fails the test; the first argument of each upload is recorded.
     */
    private val api = Proxy.newProxyInstance(CeloApiService::class.java.classLoader, arrayOf(CeloApiService::class.java)) { _, m, args ->
        check(m.name == "updatePrivacySettings") { "not on this path: ${m.name}" }
        sent += args[0]
        Unit
    } as CeloApiService

    /**
     * The "type" input names the PrivacyType whose stored controls the worker should send.
     */
    private fun worker(repository: PrivacyControlsRepository, type: String) = PrivacyControlsWorker(context,
        WorkerParameters(UUID.randomUUID(), Data.Builder().putString("type", type).build(), emptyList(),
            WorkerParameters.RuntimeExtras(), 0, 0, direct, WorkManagerTaskExecutor(direct),
            WorkerFactory.getDefaultWorkerFactory(), unused(), unused()),
        repository, object : CrashReporter {
            override fun log2(message: String) {}
            override fun recordException2(throwable: Throwable) {}
        })

    @Test
    fun storedControlsAreSentAndAMissingRowFails() = runBlocking {
        // Main-thread queries and direct executors make Room run every query and transaction on
        // the test's thread.
        val db = Room.inMemoryDatabaseBuilder(context, PrivacyDb::class.java)
            .allowMainThreadQueries().setQueryExecutor(direct).setTransactionExecutor(direct).build()
        val dao = PrivacyControlsDao(db)
        val phone = PrivacyControls(PrivacyType.Phone, mapOf(PrivacyKey.myConnections to true, PrivacyKey.network to false))
        // The row is written before the repository is built, so the Phone run finds it.
        dao.upsert(phone.toEntity())
        val repository = PrivacyControlsRepository(dao, api, context)

        assertEquals(Result.success(), worker(repository, "Phone").doWork())
        // One upload whose argument is a list containing exactly the stored Phone controls.
        assertEquals(listOf(listOf(phone)), sent)

        assertEquals(Result.failure(), worker(repository, "Email").doWork())
        // The count stays at 1: the failed Email run sent nothing.
        assertEquals(1, sent.size)
        db.close()
    }
}

/** In-memory database holding only the app's PrivacyControlsEntity table. */
abstract class PrivacyDb : RoomDatabase()

/**
 * Room finds the implementation by the database class name plus the _Impl suffix in the same
 * package, so this class must keep its name and package.
 */
class PrivacyDb_Impl : PrivacyDb() {
    /**
     * Invalidation is tracked only for the single table this database has.
     */
    override fun createInvalidationTracker() = InvalidationTracker(this, "PrivacyControlsEntity")
    override fun clearAllTables() = Unit
    /**
     * Opens the database through the helper factory Room configured, with schema version 1 and a
     * callback that creates the table and wires the opened database into Room.
     */
    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper =
        config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
            .name(config.name).callback(object : SupportSQLiteOpenHelper.Callback(1) {
                // name is the primary key, so a later upsert for the same privacy type replaces
                // the row instead of adding a second one.
                override fun onCreate(db: SupportSQLiteDatabase) =
                    db.execSQL("CREATE TABLE PrivacyControlsEntity (name TEXT NOT NULL PRIMARY KEY, settings TEXT NOT NULL)")
                override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit
                // Stores the opened database in RoomDatabase's field and starts invalidation
                // tracking on it, which Room needs before it can run queries.
                override fun onOpen(db: SupportSQLiteDatabase) {
                    mDatabase = db
                    internalInitInvalidationTracker(db)
                }
            }).build())
}
