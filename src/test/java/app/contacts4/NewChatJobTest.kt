package app.contacts4

import android.view.View
import android.widget.ListView
import chat.ChatStart
import nz.co.dravonia.app.CoreApplication
import nz.co.dravonia.app.R
import nz.co.dravonia.app.clean.presentation.ixrera.create.NewChatActivity
import nz.co.dravonia.app.ui.messages.conversation.ConversationActivity
import nz.co.dravonia.app.ui.messages.conversation.picker.ConversationPickerActivity
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.SignedInUser

/**
 * A forwarded message's picker sends to a new chat: the new-chat screen searches for a
 * colleague by name, and the chat with the picked colleague opens with the message forwarded into it,
 * below its start row.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CoreApplication::class, qualifiers = "w400dp-h1000dp")
class NewChatJobTest {
    @After
    fun clearQueuedWork() = ChatStart.clearQueuedWork()

    @Test
    fun forwardToAColleagueFoundInTheNewChatSearch() {
        val me = ChatStart.person("ana@example.org", "Ana", "Ruiz")
        val ben = ChatStart.person("ben@example.org", "Ben", "Hale")
        val cara = ChatStart.person("cara@example.org", "Cara", "Vo")
        // Cara is one of the user's connections (stored in the app's contacts at the start's sync).
        ChatStart.store.connect(cara.userId, me.userId).state = "Accepted"
        me.contacts.add(cara.userId)
        cara.contacts.add(me.userId)
        val ward = ChatStart.store.newConversation("Group", "Ward 5 handover", ben.userId, me.userId)
        ChatStart.store.post(ward, ben.userId, "Bed 3 needs review", null, null, null, null)

        val conversation = ChatStart.openFromList(ChatStart.launch(me), "Ward 5 handover")
        ChatStart.waitFor("Ben's message shown") { ChatStart.messageRows(conversation).any { "Bed 3 needs review" in ChatStart.texts(it) } }
        ChatStart.messageRows(conversation).first { "Bed 3 needs review" in ChatStart.texts(it) }
            .requireViewById<View>(R.id.bubbleContent).performLongClick()
        val options = shadowOf(conversation.application).latestPopupWindow.contentView.requireViewById<ListView>(R.id.listview)
        (0 until options.adapter.count).map { options.adapter.getView(it, null, options) }.first { "Forward" in ChatStart.texts(it) }.performClick()
        val picker = ChatStart.follow(conversation, ConversationPickerActivity::class.java)
        picker.requireViewById<View>(R.id.sendToNewChat).performClick()

        val newChat = ChatStart.follow(picker, NewChatActivity::class.java)
        SignedInUser.type(newChat, "Search", "Cara")
        SignedInUser.tap(newChat, "Cara Vo")
        val chat = ChatStart.follow(newChat, ConversationActivity::class.java)
        val withCara = ChatStart.store.conversations.values.single { it.member(cara.userId) != null && it.member(me.userId) != null }
        ChatStart.waitFor("the message forwarded to Cara") { withCara.messages.any { it.content == "Bed 3 needs review" && it.sentBy == me.userId } }
        ChatStart.waitFor("the forwarded message shown") { ChatStart.messageRows(chat).any { "Bed 3 needs review" in ChatStart.texts(it) } }
        // The new chat's first row is its start, reading so (not an empty bubble).
        ChatStart.waitFor("the start row") { "Conversation created" in ChatStart.texts(ChatStart.messageRows(chat).first()) }
    }
}
