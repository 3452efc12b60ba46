/*
 * Checks under Robolectric that tapping the bubble of a message the user sent opens its status
 * screen, which lists who has read it. The test writes a two-member group, the message and Ben's
 * read mark straight into ChatStart's store. It then opens the conversation as the sender, follows
 * the started MessageStatusActivity and reads its window's texts in order.
 */
package nz.co.dravonia.app.ui.messages.conversation.status

import chat.ChatStart
import java.util.Date
import nz.co.dravonia.app.CoreApplication
import nz.co.dravonia.app.R
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A tap on the user's own message opens its status: who has seen it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = CoreApplication::class)
class MessageStatusJobTest {
    @After
    fun clearQueuedWork() = ChatStart.clearQueuedWork()

    @Test
    fun ownMessageShowsWhoHasSeenIt() {
        val me = ChatStart.person("ana@example.org", "Ana", "Ruiz")
        val ben = ChatStart.person("ben@example.org", "Ben", "Hale")
        val ward = ChatStart.store.newConversation("Group", "Ward 5 handover", ben.userId, me.userId)
        val mine = ChatStart.store.post(ward, me.userId, "Handover done", null, null, null, null)
        // Ben has read it.
        mine.statuses[ben.userId] = "Read"
        mine.statusTimes[ben.userId] = Date()

        val conversation = ChatStart.openFromList(ChatStart.launch(me), "Ward 5 handover")
        var row: android.view.View? = null
        // The block stores the matching row and returns whether one was found, so row is set once
        // the wait ends.
        ChatStart.waitFor("the message shown") { row = ChatStart.messageRows(conversation).firstOrNull { "Handover done" in ChatStart.texts(it) }; row != null }
        row!!.requireViewById<android.view.View>(R.id.bubbleContent).performClick()

        val status = ChatStart.follow(conversation, MessageStatusActivity::class.java)
        ChatStart.waitFor("who has seen it") { "Ben Hale" in ChatStart.texts(status.window.decorView) }
        val shown = ChatStart.texts(status.window.decorView)
        // The message, then the seen-by section with Ben.
        assertTrue(shown.indexOf("Handover done") in 0 until shown.indexOf("SEEN BY"))
        assertTrue(shown.indexOf("SEEN BY") < shown.indexOf("Ben Hale"))
    }
}
