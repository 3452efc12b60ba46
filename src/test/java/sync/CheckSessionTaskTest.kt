/*
 * Drives CheckSessionTask through a real ConversationSyncManager and ConversationRepositoryImpl
 * whose only live collaborator is a CeloApiService proxy that records each clearUnread batch, or
 * throws while the failing flag is set. Every other dependency is a proxy that errors on any call,
 * so reaching one fails the test. The default EventBus is swapped for a recording subclass before
 * each test and restored after, so ShowSnackBar posts can be checked. The first run expects one
 * request with both ids and no snack bar; the failing run expects exactly one ShowSnackBar.
 */
package sync

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.conversation.ConversationRemoteDataSource
import app.conversations.events.ShowSnackBar
import app.network.CeloApiService
import app.repository2.ConversationRepositoryImpl
import app.repository2.NetworkStatusMonitor
import kotlinx.coroutines.runBlocking
import nz.co.dravonia.app.infrastructure.models.request.ClearBadgeRequest
import nz.co.dravonia.app.infrastructure.utils.AnalyticsLogger
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.IOException
import java.lang.reflect.Proxy

/** Session check task: the conversations' badges are cleared in one request; a failed request shows the snack bar. */
@RunWith(RobolectricTestRunner::class)
class CheckSessionTaskTest {
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ -> error("not on this path: ${m.name}") } as T

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private var failing = false
    private val sent = mutableListOf<List<String>>()
    private val snackBars = mutableListOf<ShowSnackBar>()
    /**
     * Each successful clearUnread appends its request's conversation ids as one list, so one
     * batched call for c1 and c2 is recorded as a single two-element list.
     */
    private val api = Proxy.newProxyInstance(CeloApiService::class.java.classLoader, arrayOf(CeloApiService::class.java)) { _, m, args ->
        check(m.name == "clearUnread") { "not on this path: ${m.name}" }
        if (failing) throw IOException("offline")
        @Suppress("UNCHECKED_CAST")
        sent += (args[0] as List<ClearBadgeRequest>).map { it.conversationId }
        emptyList<Any>()
    } as CeloApiService

    // eventbus-java refuses register() on Android (no AndroidComponentsImpl): the default bus records what is posted.
    private val defaultBus = EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }
    private var previousBus: Any? = null

    /**
     * The previous bus is kept so restoreBus can put it back for later tests in the same sandbox.
     */
    @Before fun installBus() {
        previousBus = defaultBus.get(null)
        defaultBus.set(null, object : EventBus() {
            override fun post(event: Any) { if (event is ShowSnackBar) snackBars += event }
        })
    }
    @After fun restoreBus() = defaultBus.set(null, previousBus)

    @Test
    fun badgesAreClearedAndAFailureShowsTheSnackBar() = runBlocking {
        val repository = ConversationRepositoryImpl(NetworkStatusMonitor(context), unused(), ConversationRemoteDataSource(api),
            unused(), unused(), unused(), unused(), unused(), object : AnalyticsLogger() {}, unused(), this)
        val manager = ConversationSyncManager(context, repository, unused(), NetworkStatusMonitor(context), unused())

        CheckSessionTask(manager, listOf("c1", "c2"))(this)
        assertEquals(listOf(listOf("c1", "c2")), sent)
        assertEquals(emptyList<ShowSnackBar>(), snackBars)

        // From here the proxy throws IOException; the task call below must turn it into a snack
        // bar, since a thrown exception would fail the test before the assertion.
        failing = true
        CheckSessionTask(manager, listOf("c1"))(this)
        assertEquals(listOf(ShowSnackBar()), snackBars)
    }
}
