/*
 * Signs up two users on the test backend, launches the app as the first, and waits until the hub
 * lists that user as connected. It then sends a message from the second user over onMessageUpdates
 * and polls the message repository's permanent cache until the message with that id holds the sent
 * text.
 */
package sync

import app.connection.CacheScope
import app.repository2.MessageRepositoryImpl
import com.google.gson.JsonArray
import kotlinx.coroutines.runBlocking
import nz.co.dravonia.app.CoreApplication
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pushjobs.PushStart
import start.TestBackend

/**
 * With the app in the foreground, a message another user sends reaches it over the
 * realtime connection (the hub's onMessageUpdates) and the app stores it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CoreApplication::class)
class HubMessageJobTest {
    /**
     * Runs after each test, failed or not, so queued work does not carry into the next test.
     */
    @After
    fun clearQueuedWork() = PushStart.clearQueuedWork()

    @Test
    fun messageFromTheHubIsStored() {
        val me = PushStart.signUp("ana.ward@example.org", "Ana", "Ward")
        val ben = PushStart.signUp("ben.hale@example.org", "Ben", "Hale")
        PushStart.launch(me)
        val hub = TestBackend.get().hub
        PushStart.waitFor("the realtime connection") { hub.connectedUsers().contains(me.userId) }

        val message = PushStart.store.textMessage("c-ward-5", ben, "Bed 3 needs review")
        hub.sendToUser(me.userId, "onMessageUpdates", JsonArray().apply { add(message) })

        val messages = PushStart.graph.messageRepository.get() as MessageRepositoryImpl
        PushStart.waitFor("the message stored") {
            // The lookup gives null until the message is stored, so the safe call keeps the
            // condition false instead of throwing.
            runBlocking { messages.getMessageById("c-ward-5", message.get("id").asString, CacheScope.PERMANENT) }?.messageText == "Bed 3 needs review"
        }
    }
}
