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
import androidx.work.ForegroundUpdater
import androidx.work.ProgressUpdater
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.auth2.ChatListener
import app.conversation6.ReferenceDataSource
import app.config.ConfigProvider
import app.permissions.TimeoutManager
import app.connection.LocalMessageDataSource
import app.repository2.LoginStatusRepository
import app.connection.ConversationLocalDataSource
import app.connection.SocketConnectionDataSource
import app.conversation.ConversationRemoteDataSource
import app.conversation.SyncInfoRepository
import app.conversation.UserBadgesRepository
import app.conversation.UserBadgesRepository2
import app.database.MessageDraftDao
import app.database.PrivacyControlsDao
import app.database.SyncInfoDao
import app.network.CeloApiService
import app.repository2.BadgesRepositoryImpl
import app.repository2.ConversationObserver
import app.repository2.ConversationObserver2
import app.repository2.ConversationRepositoryImpl
import app.repository2.NetworkStatusMonitor
import app.repository2.PrivacyControlsRepository
import app.repository2.PrivacyRepository
import app.repository2.SupportedCountryLoader
import app.repository2.UserInfoRepository
import app.repository2.WorkspaceRepository
import kotlinx.coroutines.runBlocking
import nz.co.dravonia.app.infrastructure.models.PrivacyControls
import nz.co.dravonia.app.infrastructure.models.PrivacyKey
import nz.co.dravonia.app.infrastructure.models.PrivacyType
import nz.co.dravonia.app.infrastructure.models.UserBadges
import nz.co.dravonia.app.infrastructure.models.request.UriPagedResponse
import nz.co.dravonia.app.infrastructure.utils.AnalyticsLogger
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import reporting.CrashReporter
import java.io.IOException
import java.lang.reflect.Proxy
import java.util.UUID
import java.util.concurrent.Executor

/** Post-login / post-unlock data sync (job 117): one run stores privacy controls, badges and the conversation sync time, and reaches every other sync. */
@RunWith(RobolectricTestRunner::class)
class PostLocalAuthenticationSuccessWorkerTest {
    private val calls = mutableListOf<String>()
    private fun fake(vararg types: Class<*>, answer: (String) -> Any? = { null }) =
        Proxy.newProxyInstance(types[0].classLoader, types) { _, m, _ -> calls += m.name; answer(m.name) }

    private inline fun <reified T> fake(): T = fake(T::class.java) as T

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val direct = Executor { it.run() }
    private val api = fake(CeloApiService::class.java) {
        when (it) {
            "getPrivacySettings" -> listOf(PrivacyControls(PrivacyType.Phone, mapOf(PrivacyKey.network to true)))
            "getSeenStatuses" -> UserBadges(activityFeedSeen = true, connectionRequestSeen = false)
            "getConversations" -> UriPagedResponse(null, null, false, false, 50, emptyList<Any>())
            else -> throw IOException("offline") // settings and countries: a failed fetch changes nothing
        }
    } as CeloApiService

    @Test
    fun oneRunSyncsEveryPartOfTheSignedInUsersData() = runBlocking {
        val db = Room.inMemoryDatabaseBuilder(context, PostAuthDb::class.java)
            .allowMainThreadQueries().setQueryExecutor(direct).setTransactionExecutor(direct).build()
        val privacy = PrivacyControlsRepository(PrivacyControlsDao(db), api, context)
        val conversations = ConversationRepositoryImpl(NetworkStatusMonitor(context), fake<SocketConnectionDataSource>(),
            ConversationRemoteDataSource(api), fake<ConversationLocalDataSource>(),
            fake<LoginStatusRepository>(), fake<UserInfoRepository>(), fake<LocalMessageDataSource>(),
            SyncInfoRepository(SyncInfoDao(db)), object : AnalyticsLogger() {}, fake<CrashReporter>(), this)
        val worker = PostLocalAuthenticationSuccessWorker(context,
            WorkerParameters(UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0,
                direct, WorkManagerTaskExecutor(direct), WorkerFactory.getDefaultWorkerFactory(),
                fake<ProgressUpdater>(), fake<ForegroundUpdater>()),
            // No class of the build is both the marker and the privacy repository yet: the real repository behind the marker.
            object : ConversationObserver, PrivacyRepository by privacy {},
            fake(ConversationObserver2::class.java, WorkspaceRepository::class.java) { Unit } as ConversationObserver2,
            fake<UserInfoRepository>(),
            SupportedCountryLoader(api, fake(TimeoutManager::class.java) { 5L } as TimeoutManager,
                fake<ConfigProvider>(),
                fake<ReferenceDataSource>()),
            conversations, fake<ChatListener>(),
            BadgesRepositoryImpl(UserBadgesRepository(MessageDraftDao(db)), UserBadgesRepository2(api)),
            fake<CrashReporter>())

        assertEquals(Result.success(), worker.doWork())

        val rows = db.openHelper.readableDatabase
        fun column(sql: String) = rows.query(sql).use { c -> generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList() }
        assertEquals(listOf("Phone"), column("SELECT name FROM PrivacyControlsEntity"))
        assertEquals(listOf("1"), column("SELECT activityFeedSeen FROM UserBadgesEntity"))
        assertEquals(listOf("conversation_sync"), column("SELECT id FROM SyncInfoEntity"))
        val others = listOf("refreshUserInfo", "syncWorkspaces", "syncExportOptions", "getSettings", "getSupportedCountries")
        assertEquals(others, others.filter { it in calls })
        db.close()
    }
}

/** In-memory database with the three tables this sync writes, as the app's migrations declare them. */
abstract class PostAuthDb : RoomDatabase()

class PostAuthDb_Impl : PostAuthDb() {
    override fun createInvalidationTracker() = InvalidationTracker(this, "PrivacyControlsEntity", "UserBadgesEntity", "SyncInfoEntity")
    override fun clearAllTables() = Unit
    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper =
        config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
            .name(config.name).callback(object : SupportSQLiteOpenHelper.Callback(1) {
                override fun onCreate(db: SupportSQLiteDatabase) {
                    db.execSQL("CREATE TABLE PrivacyControlsEntity (name TEXT NOT NULL PRIMARY KEY, settings TEXT NOT NULL)")
                    db.execSQL("CREATE TABLE IF NOT EXISTS `UserBadgesEntity` (`activityFeedSeen` INTEGER NOT NULL, `connectionRequestSeen` INTEGER NOT NULL, `id` TEXT NOT NULL, PRIMARY KEY(`id`))")
                    db.execSQL("CREATE TABLE IF NOT EXISTS `SyncInfoEntity` (`id` TEXT NOT NULL, `timeStamp` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                }
                override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit
                override fun onOpen(db: SupportSQLiteDatabase) {
                    mDatabase = db
                    internalInitInvalidationTracker(db)
                }
            }).build())
}
