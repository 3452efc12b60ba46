package app.conversation2

import androidx.recyclerview.widget.RecyclerView
import chat.ChatStart
import nz.co.dravonia.app.CoreApplication
import nz.co.dravonia.app.R
import nz.co.dravonia.app.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 31: the conversation list tab shows the user's conversations, synced from the backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = CoreApplication::class)
class ConversationListJobTest {
    @After
    fun clearQueuedWork() = ChatStart.clearQueuedWork()

    @Test
    fun listShowsTheUsersConversations() {
        val me = ChatStart.person("ana@example.org", "Ana", "Ruiz")
        val ben = ChatStart.person("ben@example.org", "Ben", "Hale")
        val ward = ChatStart.store.newConversation("Group", "Ward 5 handover", ben.userId, me.userId)
        ChatStart.store.post(ward, ben.userId, "Bed 3 needs review", null, null, null, null)
        ChatStart.store.newConversation("Case", "Wound care plan", me.userId, ben.userId)

        val main = ChatStart.launch(me) as MainActivity
        val list = main.requireViewById<RecyclerView>(R.id.recycler_view)
        ChatStart.waitFor("two conversations listed") { list.childCount == 2 }

        val rows = (0 until list.childCount).map { ChatStart.texts(list.getChildAt(it)) }
        assertEquals(setOf("Ward 5 handover", "Wound care plan"), rows.map { it[0] }.toSet())
        assertEquals(listOf("Ward 5 handover", "Bed 3 needs review"), rows.first { it[0] == "Ward 5 handover" }.take(2))
    }
}
