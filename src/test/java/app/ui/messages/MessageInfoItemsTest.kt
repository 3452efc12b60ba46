/*
 * Builds real message and conversation repositories over one in-memory Room database. Every other
 * dependency is a reflective proxy that fails on any call. A group conversation and a message with
 * three status entries are stored, then the message is read back through observeMessage and passed
 * to the view model's onMessagesLoaded. The resulting list must hold the message, a seen-by header
 * with the read entry, and a delivered-to header with the delivered entry that remains. A second
 * test loads a message that was never stored.
 */
package app.ui.messages

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.auth2.NotificationListener
import app.connection.CacheScope
import app.conversation.ConversationChangeRepository
import app.data.EventType
import app.data.MessageContentUIO
import app.data.MessageHeaderUIO
import app.data.MessageParticipantUIO
import app.database.MessageDaoHolder
import app.model.state.MessageStatus2
import app.model.state.ReadStatus
import app.model.state.SyncState
import app.repository2.ConversationRepositoryImpl
import app.repository2.MessageRepositoryImpl
import app.repository2.UserInfoRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import nz.co.dravonia.app.infrastructure.models.Conversation
import nz.co.dravonia.app.infrastructure.models.ConversationType
import nz.co.dravonia.app.infrastructure.models.Participant
import nz.co.dravonia.app.infrastructure.models.rpc.Message
import nz.co.dravonia.app.infrastructure.models.rpc.MessageStatus
import nz.co.dravonia.app.infrastructure.room.SafeRoomDatabase
import nz.co.dravonia.app.infrastructure.utils.AnalyticsLogger
import nz.co.dravonia.app.infrastructure.utils.formatDate
import nz.co.dravonia.app.infrastructure.utils.toMessageWithStatus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy
import java.util.Date

/** Message read/delivery status: the info screen shows the message, then who has seen it and who it was delivered to. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MessageInfoItemsTest {
    /**
     * Every call on the proxy passes only the method's name to answer; by default it throws with
     * that name, so any dependency used off the tested path fails the test and names the method.
     */
    private inline fun <reified T> fake(noinline answer: (String) -> Any? = { error("not on this path: $it") }): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ -> answer(m.name) } as T

    /**
     * Main-thread queries are allowed because the tests call the database from runBlocking on the
     * test thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext<Application>(), SafeRoomDatabase::class.java)
        .allowMainThreadQueries().build()
    // The graph's message local data source (AppComponent.messageLocalDataSource), on the one database.
    private val store = app.conversation.MessageRepositoryImpl(db.reactionDao(), db.pinnedMessageDao(), db.reactionDao())
    /**
     * Reads go through store, so a message written by store.create is the one observeMessage
     * returns.
     */
    private val messages = MessageRepositoryImpl(store, fake(), fake(), fake(), fake(), db.typingStatusDao(), fake(), fake(), null)
    /**
     * The user repository answers getUserId with u1, making that participant the current user. The
     * scope is Unconfined, so launched work runs in the caller's thread.
     */
    private val conversations = ConversationRepositoryImpl(fake(), fake(), fake(),
        ConversationChangeRepository(db.integrationDao(), db.messageStatusDao(), MessageDaoHolder(db)),
        fake(), fake<UserInfoRepository> { if (it == "getUserId") "u1" else error("not on this path: $it") },
        fake(), fake(), object : AnalyticsLogger() {}, fake(), CoroutineScope(kotlinx.coroutines.Dispatchers.Unconfined))
    // getMessages reaches the store through the graph's MessageSyncManager, whose SyncRepository the
    // build cannot bind yet (TB blocker 2); the test observes the same store through observeMessage.
    private val viewModel = ConversationViewModel2(object : NotificationListener {}, conversations, fake())

    private val ana = Participant("u1", first = "Ana", last = "Smith", isExternal = false)
    private val bob = Participant("u2", first = "Bob", last = "Jones", isExternal = false)

    /**
     * Every entry is for conversation c1 and message m-1 with server id 5; only the user, time and
     * status vary.
     */
    private fun status(user: String, at: Long, status: ReadStatus) =
        MessageStatus("c1", "m-1", 5L, user, Date(at), status, SyncState.Synced)

    @After
    fun close() = db.close()

    @Test
    fun readStatusIsShownUnderSeenByAndTheRestUnderDeliveredTo() = runBlocking {
        conversations.insertConversation(Conversation("c1", ConversationType.Group, participants = listOf(ana, bob),
            createdOnUtc = Date(0), teamIds = emptyList(), teamConversationRequester = null, pinnedOnUtc = null, isLeft = false))
        // u1 is delivered at 2000 and read at 4000, and u2 is delivered at 3000. The sender u3 is
        // not a participant.
        val sent = Message(5L, "c1", "u3", Date(1_000), Date(1_000), "Bed 4 ready", "m-1",
            listOf(status("u1", 2_000, ReadStatus.Delivered), status("u2", 3_000, ReadStatus.Delivered), status("u1", 4_000, ReadStatus.Read)),
            MessageStatus2.Sent, isFromSignalR = false, deletedOnUtc = null, deletedBy = null)
        // The message is converted with u1 as the current user and stored permanently.
        store.create(listOf(sent.toMessageWithStatus("u1", EventType.Api)), CacheScope.PERMANENT)

        // Only the first emission for c1/m-1 is used.
        viewModel.onMessagesLoaded("c1", messages.observeMessage("c1", "m-1").first())

        // Five items are expected: the message, the seen-by header, u1's read entry, the
        // delivered-to header, and u2's entry.
        val items = viewModel.state.value as List<*>
        assertEquals(5, items.size)
        assertEquals("m-1", ((items[0] as MessageContentUIO).messageUIO.message.marker))
        assertEquals(MessageHeaderUIO("SEEN BY"), items[1])
        val seen = items[2] as MessageParticipantUIO
        // The timestamp is the read time, 4000, formatted with the same pattern, so it is not u1's
        // earlier delivery time.
        assertEquals(listOf("u1", "m-1", Date(4_000).formatDate("dd MMM yyyy h:mm a", null)),
            listOf(seen.participant?.userId, seen.messageMarker, seen.timeStamp))
        // Ana's delivered entry is dropped, as she has read the message.
        assertEquals(MessageHeaderUIO(2131231214, "DELIVERED TO"), items[3])
        // Only u2 remains under delivered, since u1's delivery at 2000 is left out.
        assertEquals("u2", (items[4] as MessageParticipantUIO).participant?.userId)
    }

    @Test
    fun aMessageThatIsNotStoredLeavesTheScreenAsItWas() = runBlocking {
        // m-9 was never stored, and the state stays the empty list it starts with.
        viewModel.onMessagesLoaded("c1", messages.observeMessage("c1", "m-9").first())
        assertEquals(emptyList<Any>(), viewModel.state.value)
    }
}
