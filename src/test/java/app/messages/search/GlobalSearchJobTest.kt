/*
 * Runs the app against ChatStart's in-memory store. Two conversations are created, the
 * conversation list is launched for one user, and its Search menu item opens
 * SearchConversationListActivity. Two queries are submitted in turn through the SearchView, and
 * each is waited on through the texts the result list shows. Tapping a result must open
 * ConversationActivity for that conversation's id, and clearQueuedWork runs after the test.
 */
package app.messages.search

import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import chat.ChatStart
import nz.co.dravonia.app.CoreApplication
import nz.co.dravonia.app.R
import nz.co.dravonia.app.ui.messages.conversation.ConversationActivity
import nz.co.dravonia.app.ui.messages.search.SearchConversationListActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The conversation list's Search finds conversations by name, a new query replaces the
 * results, and a found conversation opens.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CoreApplication::class)
class GlobalSearchJobTest {
    @After
    fun clearQueuedWork() = ChatStart.clearQueuedWork()

    @Test
    fun searchFindsConversationsAndOpensOne() {
        val me = ChatStart.person("ana@example.org", "Ana", "Ruiz")
        val ben = ChatStart.person("ben@example.org", "Ben", "Hale")
        val ward = ChatStart.store.newConversation("Group", "Ward 5 handover", ben.userId, me.userId)
        ChatStart.store.post(ward, ben.userId, "Bed 3 needs review", null, null, null, null)
        ChatStart.store.newConversation("Case", "Wound care plan", me.userId, ben.userId)

        val main = ChatStart.launch(me)
        val list = main.requireViewById<RecyclerView>(R.id.recycler_view)
        // Both the group and the case must be listed before the menu is used.
        ChatStart.waitFor("the conversations listed") { list.childCount == 2 }
        // The Search item is polled for rather than looked up once, so the click does not race its
        // appearance.
        ChatStart.waitFor("the list's Search") { ChatStart.views(main.window.decorView).any { it.id == R.id.menuItemSearch } }
        ChatStart.views(main.window.decorView).first { it.id == R.id.menuItemSearch }.performClick()

        val search = ChatStart.follow(main, SearchConversationListActivity::class.java)
        val searchView = ChatStart.views(search.window.decorView).filterIsInstance<SearchView>().first()
        val results = search.requireViewById<RecyclerView>(R.id.searchConversationRv)
        // The true argument submits the query instead of only typing it.
        searchView.setQuery("wound", true)
        // The case, under its section's header.
        ChatStart.waitFor("the case found") { ChatStart.texts(results).containsAll(listOf("Patient conversations", "Wound care plan")) }
        searchView.setQuery("ward", true)
        // The second condition proves that the new query replaced the earlier results rather than
        // adding to them.
        ChatStart.waitFor("the ward found instead") { "Ward 5 handover" in ChatStart.texts(results) && "Wound care plan" !in ChatStart.texts(results) }

        (0 until results.childCount).map { results.getChildAt(it) }.first { "Ward 5 handover" in ChatStart.texts(it) }.performClick()
        val opened = ChatStart.follow(search, ConversationActivity::class.java)
        // The opened activity's intent must carry the group's id under EXTRA_CONVERSATION_ID.
        assertEquals(ward.id, opened.intent.getStringExtra(ConversationActivity.EXTRA_CONVERSATION_ID))
    }
}
