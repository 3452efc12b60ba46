/*
 * Checks that SignalRConnectionFactory.buildConnection takes the access token from the TokenStore
 * it shares with AuthRepositoryImpl. The auth repository is built from real parts over an
 * in-memory database with no tables and a ServiceRefHolder stub that returns null and does
 * nothing. Before login the factory's accessToken is empty. After login stores a Token, the next
 * connection carries that token's access token.
 */
package app.signalr

import android.content.Context
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.test.core.app.ApplicationProvider
import app.analytics.AnalyticsTracker
import app.conversation6.ServiceRefHolder
import app.database.AppDatabase
import app.database.ConversationWriteTransaction
import app.repository2.AuthRepositoryImpl
import app.repository2.TokenRepository
import app.repository2.TokenStore
import com.google.gson.Gson
import config.HttpConfig
import nz.co.dravonia.app.infrastructure.models.Token
import nz.co.dravonia.app.infrastructure.models.UserInfo
import nz.co.dravonia.app.infrastructure.utils.JwtTokenParser
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** SignalR connection: each hub connection is built with the session's current access token, or none when signed out. */
@RunWith(RobolectricTestRunner::class)
class SignalRConnectionFactoryTest {
    @Test
    fun connectionTakesTheSignedInToken() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // Room finds NoTablesDb_Impl by name; the database only serves to build
        // ConversationWriteTransaction and AppDatabase.
        val db = Room.inMemoryDatabaseBuilder(context, NoTablesDb::class.java).build()
        val parser = JwtTokenParser(Gson())
        // This one TokenStore goes to both the auth repository and the factory, so the factory
        // reads the token that login saves.
        val region = TokenStore(parser)
        val auth = AuthRepositoryImpl(object : ServiceRefHolder {
            override suspend fun getDeviceId(): String? = null
            override suspend fun fetchPin(): String? = null
            override suspend fun saveFcmToken(pin: String, userId: String) {}
            override suspend fun clearAllData() {}
        }, region, TokenRepository(ConversationWriteTransaction(db), AppDatabase(db), parser), AnalyticsTracker(context))
        val factory = SignalRConnectionFactory(HttpConfig("http://localhost/", "http://localhost/", "http://localhost/hub"), auth, region)

        // Built while signed out, so no token is there to take.
        factory.buildConnection()
        assertEquals("", factory.accessToken)

        auth.login(UserInfo("u1", features = null), Token("access-1", 3600, "Bearer", "refresh-1"))
        // Built again after login: the token is read at each build, not kept from the first one.
        factory.buildConnection()
        assertEquals("access-1", factory.accessToken)
    }
}

/** A database with no tables: the token store is built on one but not touched here. */
abstract class NoTablesDb : RoomDatabase()

class NoTablesDb_Impl : NoTablesDb() {
    /**
     * No table names are given, so the tracker watches nothing.
     */
    override fun createInvalidationTracker() = InvalidationTracker(this)
    override fun clearAllTables() = Unit
    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper =
        config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
            .name(config.name).callback(object : SupportSQLiteOpenHelper.Callback(1) {
                // No schema is created; nothing in the test queries this database.
                override fun onCreate(db: SupportSQLiteDatabase) = Unit
                override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit
            }).build())
}
