/*
 * Checks how the connection manager reacts to sign-in and lifecycle changes. A fake hub records
 * each call as a string in a channel, and the test reads those strings in order with a timeout.
 * The manager is built from a real auth repository, token store and sync manager over an unopened
 * Room database. It also gets a lifecycle source fed by an AppStateHolder, a scope the test owns
 * and an unconfined dispatcher. Each state change the test makes is paired with the hub call
 * expected next, so assignments and next() calls must stay in step.
 */
package sync

import android.content.Context
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.test.core.app.ApplicationProvider
import app.analytics.AnalyticsTracker
import app.connection.AppLifecycleState
import app.conversation.AppStateHolder
import app.conversation6.ServiceRefHolder
import app.data.SignalRLogDao
import app.database.AppDatabase
import app.database.ConversationWriteTransaction
import app.device.error.SignalRRepository
import app.repository.DataSourceRepository
import app.repository2.AuthRepositoryImpl
import app.repository2.TeamCallback
import app.repository2.TokenRepository
import app.repository2.TokenStore
import app.sync2.SyncManager
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import nz.co.dravonia.app.infrastructure.models.Token
import nz.co.dravonia.app.infrastructure.models.UserInfo
import nz.co.dravonia.app.infrastructure.utils.JwtTokenParser
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import reporting.CrashReporter

/** SignalR realtime connection: the hub is connected with the session's token only while signed in and in the foreground, and disconnected otherwise. */
@RunWith(RobolectricTestRunner::class)
class SignalRConnectionManagerTest {
    /**
     * Unlimited capacity, so trySend from the fake hub never fails or suspends, whatever the order
     * in which manager and test run.
     */
    private val calls = Channel<String>(Channel.UNLIMITED)

    /** The hub connection the manager drives (the app's graph binds none in the build: it takes the interface). */
    private val hub = object : SignalRRepository {
        // Records the token so the test can check which token the manager connected with.
        override suspend fun connectWithToken(token: String) { calls.trySend("connect $token") }
        override suspend fun disconnect() { calls.trySend("disconnect") }
        override fun onDisconnectedFromServer(onDisconnected: suspend () -> Unit) = Unit
        override val socketDataSource = object : app.connection.SocketConnectionDataSource {}
    }

    /** Untouched here: the token and log stores are built on it. */
    private val db = object : RoomDatabase() {
        // Throws if anything tries to open the database; the test relies on the stores built over
        // it never querying.
        override fun createOpenHelper(config: DatabaseConfiguration) = error("not opened")
        override fun createInvalidationTracker() = InvalidationTracker(this)
        override fun clearAllTables() = Unit
    }

    /**
     * Waits at most ten seconds for the next recorded call, failing with a timeout instead of
     * hanging if the manager makes none.
     */
    private suspend fun next() = withTimeout(10_000) { calls.receive() }

    @Test
    fun connectsWithTheTokenOnlyWhileSignedInAndInForeground() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val parser = JwtTokenParser(Gson())
        val region = TokenStore(parser)
        val auth = AuthRepositoryImpl(object : ServiceRefHolder {
            override suspend fun getDeviceId(): String? = null
            override suspend fun fetchPin(): String? = null
            override suspend fun saveFcmToken(pin: String, userId: String) {}
            override suspend fun clearAllData() {}
        }, region, TokenRepository(ConversationWriteTransaction(db), AppDatabase(db), parser), AnalyticsTracker(context))
        val appState = AppStateHolder()
        val lifecycle = DataSourceRepository(appState)
        // Adds a fresh Job to runBlocking's context, so the manager's coroutines can be cancelled
        // through scope.cancel() at the end without cancelling the test's own coroutine.
        val scope = CoroutineScope(coroutineContext + Job())
        SignalRConnectionManager(context, hub, auth, lifecycle, parser, SyncManager(SignalRLogDao(db), parser, object : TeamCallback {}, lifecycle),
            object : CrashReporter {
                override fun log2(message: String) = Unit
                override fun recordException2(throwable: Throwable) = Unit
            }, scope, Dispatchers.Unconfined)

        // Signed out and not yet in the foreground, the manager's first call is a disconnect.
        assertEquals("disconnect", next())
        appState.state.value = AppLifecycleState.OnForeground
        // Being in the foreground is not enough: with no session the manager still disconnects.
        assertEquals("disconnect", next())

        // Sign-in stores access-1 as the access token and refresh-1 as the refresh token; the
        // later assertion shows that the access token is the one the hub gets.
        auth.login(UserInfo("u1", features = null), Token("access-1", 3600, "Bearer", "refresh-1"))
        appState.state.value = AppLifecycleState.OnBackground
        // Signed in but in the background gives another disconnect.
        assertEquals("disconnect", next())
        appState.state.value = AppLifecycleState.OnForeground
        // Both conditions now hold, so the hub is connected with the session's access token.
        assertEquals("connect access-1", next())

        appState.state.value = AppLifecycleState.OnBackground
        var call = next()
        while (call == "connect access-1") call = next() // the reconnect timer's first tick may come before
        assertEquals("disconnect", call)
        // Cancels the manager's coroutines so none keep running once runBlocking returns.
        scope.cancel()
    }
}
