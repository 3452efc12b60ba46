package app.contactdetails

import android.view.View
import chat.ChatStart
import nz.co.dravonia.app.CoreApplication
import nz.co.dravonia.app.R
import nz.co.dravonia.app.ui.company.directory.contact.ContactDetailsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A 1:1 chat's title opens the contact's details (its data-binding layout now
 * mapped), which show the contact. Its "Send message" shows only for a contact in the user's
 * network, which the backend stand-in's contact routes don't serve yet.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CoreApplication::class)
class ContactConversationJobTest {
    @After
    fun clearQueuedWork() = ChatStart.clearQueuedWork()

    @Test
    fun chatTitleOpensTheContactsDetails() {
        val me = ChatStart.person("ana@example.org", "Ana", "Ruiz")
        val ben = ChatStart.person("ben@example.org", "Ben", "Hale")
        me.contacts.add(ben.userId)
        ben.contacts.add(me.userId)
        val chat = ChatStart.store.newConversation("Chat", null, ben.userId, me.userId)
        ChatStart.store.post(chat, ben.userId, "Are you on today?", null, null, null, null)

        // A 1:1 chat is named after the other person.
        val conversation = ChatStart.openFromList(ChatStart.launch(me), "Ben Hale")
        conversation.requireViewById<View>(R.id.toolbar).performClick()

        val details = ChatStart.follow(conversation, ContactDetailsActivity::class.java)
        ChatStart.waitFor("the contact shown") { "Dr Ben Hale" in ChatStart.texts(details.window.decorView) }
        assertEquals(View.VISIBLE, details.requireViewById<View>(R.id.block_button).visibility)
    }
}
