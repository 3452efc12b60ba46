/*
 * Forwards a library photo into an existing group conversation under a fixed 360x800 dp screen.
 * The user signs up and uploads one photo, and a second person's group conversation holding both
 * users is written straight into the fixture store. The test then goes through the library,
 * preview, forward menu, conversation picker and conversation screen, following each new activity
 * in turn. It passes once a Photo message from the user reaches that same conversation object and
 * the opened screen carries its name.
 */
package app.ui.dialog

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import chat.ChatStart
import nz.co.dravonia.app.CoreApplication
import nz.co.dravonia.app.R
import nz.co.dravonia.app.ui.library.media.preview.PhotoPreviewActivity
import nz.co.dravonia.app.ui.messages.conversation.ConversationActivity
import nz.co.dravonia.app.ui.messages.conversation.picker.ConversationPickerActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.SignedInUser

/** A library photo's Forward picks a conversation, which opens and gets the photo (media/send). */
@RunWith(RobolectricTestRunner::class)
@Config(application = CoreApplication::class, qualifiers = "w360dp-h800dp")
class ForwardMediaJobTest {
    @After
    fun clear() = SignedInUser.clearQueuedWork()

    @Test
    fun photoForwardedToThePickedConversation() {
        val ana = SignedInUser.signUp("ana@ward5.example", "Ana", "Moana")
        ana.uploadPhoto("left knee")
        val ben = ChatStart.person("ben@example.org", "Ben", "Hale")
        val ward = ChatStart.store.newConversation("Group", "Ward 5 handover", ben.userId, ana.userId)
        val main = ana.start()
        main.requireViewById<View>(R.id.nav_library).performClick()
        // The list is awaited at two children, and the child at index 1 is the one the test taps
        // as the uploaded photo.
        ChatStart.waitFor("the photo in the library") { main.findViewById<RecyclerView>(R.id.photo_library_recycler)?.childCount == 2 }
        main.requireViewById<RecyclerView>(R.id.photo_library_recycler).getChildAt(1).performClick()
        val preview = ChatStart.follow(main, PhotoPreviewActivity::class.java)
        SignedInUser.shownOnceAll(preview, "left knee")
        shadowOf(preview).clickMenuItem(R.id.menu_item_photo_forward)

        val picker = ChatStart.follow(preview, ConversationPickerActivity::class.java)
        val list = picker.requireViewById<RecyclerView>(R.id.conversationListView)
        // The user belongs to one conversation only, so the picker must show exactly one row
        // before it is tapped.
        ChatStart.waitFor("the conversation to pick") { list.childCount == 1 }
        list.getChildAt(0).performClick()
        val send = picker.requireViewById<Button>(R.id.sendButton)
        // Send is enabled only after a row is picked; its label is compared with the app's string
        // resource, not a literal.
        ChatStart.waitFor("Send enabled") { send.isEnabled }
        assertEquals(picker.getString(R.string.create_new_library_item_send_button_text), send.text.toString())
        send.performClick()

        val conversation = ChatStart.follow(picker, ConversationActivity::class.java)
        // Checks the messages of the object newConversation returned, so the photo must land in
        // the picked conversation, sent by the uploader.
        ChatStart.waitFor("the photo sent") { ward.messages.any { it.type == "Photo" && it.sentBy == ana.userId } }
        assertEquals("Ward 5 handover", conversation.requireViewById<TextView>(R.id.conversationMessageContactName).text.toString())
    }
}
