/*
 * Robolectric end-to-end test of the conversation list tab. Two conversations are set up in the
 * backend store, the app is launched for one member, and list rows are identified by their texts.
 * rows orders the attached children by their top edge, row picks one by its first text, and
 * binding reaches its view holder's binding to check the badge views. action drives each
 * conversation action through the list fragment's action mode. Every step waits until both the
 * store and the list show the change.
 */
package app.conversation2

import android.view.View
import android.widget.Button
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import chat.ChatStart
import nz.co.dravonia.app.CoreApplication
import nz.co.dravonia.app.R
import nz.co.dravonia.app.infrastructure.utils.ConversationActionMode
import nz.co.dravonia.app.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The conversation list tab shows the user's conversations, synced from the backend; a
 * conversation's actions (long press) pin it to the top, clear its unread badge and mute it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CoreApplication::class)
class ConversationListJobTest {
    @After
    fun clearQueuedWork() = ChatStart.clearQueuedWork()

    /**
     * Only attached child views are read, sorted top to bottom so the order matches the screen
     * rather than the child index.
     */
    private fun rows(list: RecyclerView): List<View> =
        (0 until list.childCount).map { list.getChildAt(it) }.sortedBy { it.top }

    /**
     * A row's first text is the conversation's name.
     */
    private fun row(list: RecyclerView, name: String): View = rows(list).first { ChatStart.texts(it).firstOrNull() == name }

    private fun binding(list: RecyclerView, name: String) =
        (list.getChildViewHolder(row(list, name)) as app.ui.conversation2.ConversationViewHolder).binding

    /** Long-presses the row and picks the action mode's item (its menu item, as a tap on it does). */
    private fun action(main: MainActivity, list: RecyclerView, name: String, item: (ConversationActionMode) -> Int) {
        row(list, name).performLongClick()
        // The list fragment is the last entry on the first tab's fragment stack, and its action
        // mode handler holds the menu opened by the long press.
        val fragment = main.fragmentTabController.fragmentStacks[0].last() as ConversationListFragment
        val mode = fragment.actionModeHandler as ConversationActionMode
        mode.menu!!.performIdentifierAction(item(mode), 0)
    }

    @Test
    fun listShowsConversationsThatArePinnedClearedAndMuted() {
        val me = ChatStart.person("ana@example.org", "Ana", "Ruiz")
        val ben = ChatStart.person("ben@example.org", "Ben", "Hale")
        val ward = ChatStart.store.newConversation("Group", "Ward 5 handover", ben.userId, me.userId)
        ChatStart.store.post(ward, ben.userId, "Bed 3 needs review", null, null, null, null)
        // A 5 ms pause so the second conversation is created later than the first conversation and
        // its message.
        Thread.sleep(5)
        val case = ChatStart.store.newConversation("Case", "Wound care plan", me.userId, ben.userId)

        val main = ChatStart.launch(me) as MainActivity
        val list = main.requireViewById<RecyclerView>(R.id.recycler_view)
        // Waits until both rows are attached before reading them.
        ChatStart.waitFor("two conversations listed") { list.childCount == 2 }
        // The one with a message first (a conversation only started sorts last); Ben's message is
        // unread (its badge shows).
        assertEquals(listOf("Ward 5 handover", "Wound care plan"), rows(list).map { ChatStart.texts(it).first() })
        // A row's first two texts are the conversation name followed by its latest message.
        assertEquals(listOf("Ward 5 handover", "Bed 3 needs review"), ChatStart.texts(row(list, "Ward 5 handover")).take(2))
        assertEquals(View.VISIBLE, binding(list, "Ward 5 handover").badgeText.visibility)

        action(main, list, "Wound care plan") { it.pinMenuId.value as Int }
        ChatStart.waitFor("the pinned conversation on top") {
            // The pin is recorded on the signed-in member in the store, and the pinned
            // conversation moves above the one that has a message.
            case.member(me.userId).pinnedOn != null && rows(list).map { ChatStart.texts(it).first() } == listOf("Wound care plan", "Ward 5 handover")
        }

        action(main, list, "Ward 5 handover") { it.clearBadgeMenuId.value as Int }
        ChatStart.waitFor("the badge cleared") {
            // Clearing is checked on both sides: no unread entries remain for the user in the
            // store, and the row's badge text is gone.
            ChatStart.store.unread(ward, me.userId).isEmpty() && binding(list, "Ward 5 handover").badgeText.visibility == View.GONE
        }

        action(main, list, "Ward 5 handover") { it.muteMenuId.value as Int }
        ChatStart.waitFor("the mute options") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(listOf("Mute conversation"), ChatStart.texts(dialog.window!!.decorView).take(1))
        // Chooses the one-hour option, then confirms with OK.
        ChatStart.views(dialog.window!!.decorView).filterIsInstance<RadioButton>().first { it.text == "For 1 hour" }.performClick()
        ChatStart.views(dialog.window!!.decorView).filterIsInstance<Button>().first { it.text == "OK" }.performClick()
        ChatStart.waitFor("the conversation muted") {
            // A mute end time is set for the member, and the row shows its badge icon.
            ward.member(me.userId).mutedTo != null && binding(list, "Ward 5 handover").badgeIcon.visibility == View.VISIBLE
        }
        // Clearing and muting the other conversation left this pin in place.
        assertNotNull(case.member(me.userId).pinnedOn)
    }
}
