package sync

import androidx.recyclerview.widget.RecyclerView
import chat.ChatStart
import nz.co.dravonia.app.CoreApplication
import nz.co.dravonia.app.R
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pushjobs.PushStart
import start.AppStart

/**
 * What changed on the backend while the app was closed (a new message in a listed conversation, a new
 * conversation) comes in with the next start's sync of the conversations changed since the last one, and the
 * conversation shows the new message.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CoreApplication::class)
class IncrementalSyncJobTest {
    @After
    fun clearQueuedWork() = PushStart.clearQueuedWork()

    @Test
    fun changesMadeWhileClosedArriveAtTheNextStart() {
        val me = PushStart.signUp("ana.ward@example.org", "Ana", "Ward")
        val ben = PushStart.signUp("ben.hale@example.org", "Ben", "Hale")
        val ward = PushStart.store.newConversation("Group", "Ward 5 handover", ben.userId, me.userId)
        PushStart.store.post(ward, ben.userId, "Bed 3 stable", null, null, null, null)
        listed(PushStart.launch(me), "Ward 5 handover", "Bed 3 stable")

        PushStart.store.post(ward, ben.userId, "Bed 4 discharged", null, null, null, null)
        val icu = PushStart.store.newConversation("Group", "ICU nights", ben.userId, me.userId)
        PushStart.store.post(icu, ben.userId, "Who is on call?", null, null, null, null)

        val main = AppStart.launch()
        listed(main, "ICU nights", "Who is on call?")
        listed(main, "Ward 5 handover", "Bed 4 discharged")
        val conversation = ChatStart.openFromList(main, "Ward 5 handover")
        ChatStart.waitFor("both messages shown") {
            ChatStart.messageRows(conversation).flatMap { ChatStart.texts(it) }.let { "Bed 3 stable" in it && "Bed 4 discharged" in it }
        }
    }

    /** Waits until the main screen's list has the conversation [name] with [last] as its last message. */
    private fun listed(main: android.app.Activity, name: String, last: String) {
        val list = main.requireViewById<RecyclerView>(R.id.recycler_view)
        ChatStart.waitFor("$name listed with \"$last\"") {
            (0 until list.childCount).map { ChatStart.texts(list.getChildAt(it)) }.any { it.firstOrNull() == name && it.any { text -> last in text } }
        }
    }
}
