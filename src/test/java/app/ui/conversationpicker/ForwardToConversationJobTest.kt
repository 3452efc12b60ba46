/*
 * Drives the forward flow through real activities under Robolectric with ChatStart's in-test
 * store, first as the forwarding user and then as the other participant. The test seeds two
 * conversations and one message. It forwards that message from the group into the case through the
 * message's popup and ConversationPickerActivity. It then checks the store, the rows shown and the
 * Forwarded mark on both users' screens. Each step waits with ChatStart.waitFor for asynchronous
 * loading before it reads views.
 */
package app.ui.conversationpicker

import android.widget.Button
import android.widget.ListView
import android.widget.TextView
import android.view.View
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView
import chat.ChatStart
import nz.co.dravonia.app.CoreApplication
import nz.co.dravonia.app.R
import nz.co.dravonia.app.ui.messages.conversation.ConversationActivity
import nz.co.dravonia.app.ui.messages.conversation.picker.ConversationPickerActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A message's Forward opens the conversation picker (its instructions and Forward button),
 * the picked conversation opens and the message is forwarded into it, marked Forwarded for both people, readably on
 * each one's bubble.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CoreApplication::class)
class ForwardToConversationJobTest {
    @After
    fun clearQueuedWork() = ChatStart.clearQueuedWork()

    @Test
    fun forwardedMessageGoesToThePickedConversation() {
        val me = ChatStart.person("ana@example.org", "Ana", "Ruiz")
        val ben = ChatStart.person("ben@example.org", "Ben", "Hale")
        // Both users share two conversations: the message is seeded in this group, and the case
        // created below is the forward target.
        val ward = ChatStart.store.newConversation("Group", "Ward 5 handover", ben.userId, me.userId)
        val question = ChatStart.store.post(ward, ben.userId, "Bed 3 needs review", null, null, null, null)
        val case = ChatStart.store.newConversation("Case", "Wound care plan", me.userId, ben.userId)

        val conversation = ChatStart.openFromList(ChatStart.launch(me), "Ward 5 handover")
        ChatStart.waitFor("Ben's message shown") { ChatStart.messageRows(conversation).any { "Bed 3 needs review" in ChatStart.texts(it) } }
        val bensRow = ChatStart.messageRows(conversation).first { "Bed 3 needs review" in ChatStart.texts(it) }
        // A long click on the bubble opens the message options in a popup window, read back
        // through the application's shadow.
        bensRow.requireViewById<android.view.View>(R.id.bubbleContent).performLongClick()
        // Option rows are built through the adapter rather than read as children, so the Forward
        // row is found even if the list has not laid it out.
        val options = shadowOf(conversation.application).latestPopupWindow.contentView.requireViewById<ListView>(R.id.listview)
        (0 until options.adapter.count).map { options.adapter.getView(it, null, options) }.first { "Forward" in ChatStart.texts(it) }.performClick()

        val picker = ChatStart.follow(conversation, ConversationPickerActivity::class.java)
        assertEquals("Choose a chat to forward this message to", picker.requireViewById<TextView>(R.id.instructionsText).text.toString())
        val send = picker.requireViewById<Button>(R.id.sendButton)
        assertEquals("Forward", send.text.toString())
        assertEquals("Forward to new chat", picker.requireViewById<TextView>(R.id.sendToNewChatText).text.toString())
        val list = picker.requireViewById<RecyclerView>(R.id.conversationListView)
        // Waits until two conversation rows are laid out before picking the one titled Wound care
        // plan.
        ChatStart.waitFor("the conversations to pick from") { list.childCount == 2 }
        (0 until list.childCount).map { list.getChildAt(it) }.first { ChatStart.texts(it).firstOrNull() == "Wound care plan" }.performClick()
        // The Forward button is clicked only once it has become enabled after the pick.
        ChatStart.waitFor("Forward enabled") { send.isEnabled }
        send.performClick()

        val target = ChatStart.follow(picker, ConversationActivity::class.java)
        // The store must hold the text in the case, sent by the forwarding user rather than by the
        // original author.
        ChatStart.waitFor("the message forwarded") { case.messages.any { it.content == "Bed 3 needs review" && it.sentBy == me.userId } }
        ChatStart.waitFor("the forwarded message shown") { ChatStart.messageRows(target).any { "Bed 3 needs review" in ChatStart.texts(it) } }
        // Forwarding copies the message: the source conversation still holds it exactly once.
        assertEquals(1, ward.messages.count { it.content == question.content })

        // The forwarded message shows its Forwarded mark, readable on the own bubble, and so it does on Ben's phone.
        fun mark(chat: ConversationActivity) = ChatStart.messageRows(chat).firstOrNull { "Bed 3 needs review" in ChatStart.texts(it) }
            ?.requireViewById<View>(R.id.message_forwarded)
        // The mark must read exactly Forwarded and be visible, not merely present in the layout.
        ChatStart.waitFor("the Forwarded mark") { mark(target)?.let { ChatStart.texts(it) == listOf("Forwarded") && it.isShown } == true }
        val label = ChatStart.views(mark(target)!!).filterIsInstance<TextView>().single()
        // Requires a contrast ratio of at least 4.5 to 1 between the label's text color and the
        // own-message bubble color.
        assertTrue(ColorUtils.calculateContrast(label.currentTextColor, 0xFF1565C0.toInt()) >= 4.5)
        // Launching as the other user shows the same message from the receiving side.
        val bensChat = ChatStart.openFromList(ChatStart.launch(ben), "Wound care plan")
        ChatStart.waitFor("the Forwarded mark on Ben's phone") { mark(bensChat)?.let { ChatStart.texts(it) == listOf("Forwarded") && it.isShown } == true }
        // There the message is another's: its mark reads on the bubble of others' messages.
        val bensLabel = ChatStart.views(mark(bensChat)!!).filterIsInstance<TextView>().single()
        // The same contrast rule, measured against the bubble color used for messages from others.
        assertTrue(ColorUtils.calculateContrast(bensLabel.currentTextColor, 0xFFE8EAED.toInt()) >= 4.5)
    }
}
