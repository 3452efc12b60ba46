/*
 * Seeds the backend store with two people, a group conversation and two messages, then drives the
 * app as one of them. The test opens the conversation from the list, taps its search menu item,
 * types a query and taps the single result. ChatStart supplies the launches, waits and view walks,
 * and each new screen is followed through the intent the previous activity started. The checks
 * cover the result list, the hidden send button on the search screen, the marker extra that names
 * the found message, and the preview banner with no send controls.
 */
package nz.co.dravonia.app.ui.messages.conversation.search

import android.view.View
import android.widget.Button
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import chat.ChatStart
import nz.co.dravonia.app.CoreApplication
import nz.co.dravonia.app.R
import nz.co.dravonia.app.ui.messages.conversation.ConversationActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The conversation's Search finds its messages by the typed text; a tapped result opens
 * the conversation at that message, in the read-only preview (its banner, no message box).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CoreApplication::class)
class SearchInConversationJobTest {
    @After
    fun clearQueuedWork() = ChatStart.clearQueuedWork()

    @Test
    fun typedTextFindsMessagesAndOpensTheTappedOne() {
        val me = ChatStart.person("ana@example.org", "Ana", "Ruiz")
        val ben = ChatStart.person("ben@example.org", "Ben", "Hale")
        val ward = ChatStart.store.newConversation("Group", "Ward 5 handover", ben.userId, me.userId)
        // The posted message is kept so that its marker can be compared with the extra the opened
        // conversation receives.
        val question = ChatStart.store.post(ward, ben.userId, "Bed 3 needs review", null, null, null, null)
        ChatStart.store.post(ward, me.userId, "On my way", null, null, null, null)

        val conversation = ChatStart.openFromList(ChatStart.launch(me), "Ward 5 handover")
        ChatStart.waitFor("the messages shown") { ChatStart.messageRows(conversation).size == 3 }
        ChatStart.views(conversation.window.decorView).first { it.id == R.id.menuItemSearch }.performClick()

        val search = ChatStart.follow(conversation, SearchInConversationActivity::class.java)
        val searchView = ChatStart.views(search.window.decorView).filterIsInstance<SearchView>().first()
        // Passing false only sets the query text and does not submit it. Finding "Bed 3 needs
        // review" from the lower-case "bed" means the match ignores case.
        searchView.setQuery("bed", false)
        val results = search.requireViewById<RecyclerView>(R.id.message_recycler_view)
        // Requiring childCount == 1 also shows that "On my way" is left out of the results.
        ChatStart.waitFor("the matching message found") { results.childCount == 1 && "Bed 3 needs review" in ChatStart.texts(results.getChildAt(0)) }
        assertEquals(View.GONE, search.requireViewById<Button>(R.id.send_button).visibility)
        results.getChildAt(0).performClick()

        val opened = ChatStart.follow(search, ConversationActivity::class.java)
        assertEquals(question.marker, opened.intent.getStringExtra(ConversationActivity.EXTRA_MESSAGE_MARKER))
        ChatStart.waitFor("the conversation at the message") { ChatStart.messageRows(opened).any { "Bed 3 needs review" in ChatStart.texts(it) } }
        assertEquals(View.VISIBLE, opened.requireViewById<View>(R.id.previewBanner).visibility)
        // isShown is false when the view or any of its ancestors is not visible, so this check
        // holds however the send controls are hidden.
        assertEquals(false, opened.requireViewById<View>(R.id.sendControls).isShown)
    }
}
