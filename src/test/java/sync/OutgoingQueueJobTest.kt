package sync

import app.model.state.MessageStatus2
import app.repository2.MessageRepositoryImpl
import chat.ChatStart
import kotlinx.coroutines.runBlocking
import nz.co.dravonia.app.CoreApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pushjobs.PushStart
import start.AppStart

/**
 * A message sent while the device is offline is shown but not sent; the app is opened again,
 * still offline, and when the network returns while it is open, the main screen's periodic message
 * sync (each run waits for a network) sends it, and the backend acknowledges it once.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CoreApplication::class)
class OutgoingQueueJobTest {
    @After
    fun clearQueuedWork() = PushStart.clearQueuedWork()

    @Test
    fun messageSentOfflineIsSentWhenTheNetworkReturns() {
        val me = PushStart.signUp("ana.ward@example.org", "Ana", "Ward")
        val ben = PushStart.signUp("ben.hale@example.org", "Ben", "Hale")
        val ward = PushStart.store.newConversation("Group", "Ward 5 handover", ben.userId, me.userId)
        val conversation = ChatStart.openFromList(PushStart.launch(me), "Ward 5 handover")
        val screen = conversation.window.decorView

        PushStart.setOnline(false)
        ChatStart.type(ChatStart.textField(screen), "Handover done")
        ChatStart.waitFor("Send enabled") { ChatStart.tap(ChatStart.composeNode(screen, "Send")) }
        ChatStart.waitFor("the message shown") { ChatStart.messageRows(conversation).any { "Handover done" in ChatStart.texts(it) } }
        val messages = PushStart.graph.messageRepository.get() as MessageRepositoryImpl
        ChatStart.waitFor("the send failed, the message kept to send") {
            runBlocking { messages.getPendingMessages() }.any { it.messageText == "Handover done" && it.syncStatus == MessageStatus2.Error }
        }
        assertEquals(0, ward.messages.count { it.content == "Handover done" })

        // The app is opened again while the device is still offline: the main screen's sync run waits for the
        // network, which returns while the app stays open.
        AppStart.launch()
        PushStart.setOnline(true)
        ChatStart.waitFor("the queued message sent") { ward.messages.any { it.sentBy == me.userId && it.content == "Handover done" } }
        assertEquals(1, ward.messages.count { it.content == "Handover done" })
    }
}
