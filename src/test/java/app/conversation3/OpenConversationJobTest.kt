package app.conversation3

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import chat.ChatStart
import nz.co.dravonia.app.CoreApplication
import nz.co.dravonia.app.R
import nz.co.dravonia.app.ui.main.MainActivity
import nz.co.dravonia.app.ui.messages.conversation.ConversationActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 35: a conversation opens from the list and shows its messages, fetched from the backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = CoreApplication::class)
class OpenConversationJobTest {
    @After
    fun clearQueuedWork() = ChatStart.clearQueuedWork()

    @Test
    fun tappedConversationOpensWithItsMessages() {
        val me = ChatStart.person("ana@example.org", "Ana", "Ruiz")
        val ben = ChatStart.person("ben@example.org", "Ben", "Hale")
        val ward = ChatStart.store.newConversation("Group", "Ward 5 handover", ben.userId, me.userId)
        ChatStart.store.post(ward, ben.userId, "Bed 3 needs review", null, null, null, null)
        Thread.sleep(5) // a later send time
        ChatStart.store.post(ward, me.userId, "On my way", null, null, null, null)

        val main = ChatStart.launch(me) as MainActivity
        val list = main.requireViewById<RecyclerView>(R.id.recycler_view)
        ChatStart.waitFor("the conversation listed") { list.childCount == 1 }
        list.getChildAt(0).performClick()

        val conversation = ChatStart.follow(main, ConversationActivity::class.java)
        val title = conversation.requireViewById<TextView>(R.id.conversationMessageContactName)
        ChatStart.waitFor("the conversation's title") { title.text.toString() == "Ward 5 handover" }
        val messages = conversation.requireViewById<RecyclerView>(R.id.messageList)
        ChatStart.waitFor("the messages shown") { messages.childCount == 3 }
        // Top to bottom, oldest first: Ben's message, then the user's own.
        val shown = (0 until messages.childCount).map { messages.getChildAt(it) }.sortedBy { it.top }.flatMap { ChatStart.texts(it) }
        assertEquals(listOf("Bed 3 needs review", "On my way"), shown.filter { it == "Bed 3 needs review" || it == "On my way" })
    }
}
