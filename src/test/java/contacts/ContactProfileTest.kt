/*
 * Tests a colleague's profile screen from end to end. The app runs against the test backend,
 * driven through SignedInUser helpers. Accounts, Ben's verified phone and the accepted Ana–Ben
 * connection are set up through the API before ana.start(), so the app loads that state when it
 * starts. The test then taps through the UI and checks the outcome both on screen and in the
 * backend's store. The advance and started helpers move the main looper and background work
 * forward so that debounced searches and asynchronously started activities can complete.
 */
package contacts

import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import nz.co.dravonia.app.CoreApplication
import nz.co.dravonia.app.R
import nz.co.dravonia.app.ui.company.directory.contact.ContactDetailsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import start.SignedInUser
import start.TestBackend

/**
 * A signed-in user finds a colleague in the network tab, opens the colleague's profile, asks to connect and
 * then blocks the colleague; a connection's profile calls the connection and starts a chat with them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CoreApplication::class, qualifiers = "w360dp-h800dp")
class ContactProfileTest {
    @After
    fun clear() = SignedInUser.clearQueuedWork()

    @Test
    fun connectsWithAndBlocksAColleague() {
        val ana = SignedInUser.signUp("ana@ward5.example", "Ana", "Moana")
        val dan = SignedInUser.signUp("dan@ward5.example", "Dan", "Rewi")
        val ben = SignedInUser.signUp("ben@ward5.example", "Ben", "Hale")
        // POST asks for a code, and PUT sends back the code the store recorded for "+64
        // 211234567". This gives Ben a verified phone, whose number is tapped later on his
        // profile.
        ben.api("POST", "api/Account/Phone/Verify", """{"countryCode":"+64","phoneNumber":"211234567"}""")
        ben.api("PUT", "api/Account/Phone/Verify", """{"countryCode":"+64","phoneNumber":"211234567","code":"${TestBackend.get().store.lastCodeSentTo("+64 211234567")}"}""")
        // Ben asks and Ana accepts, so Ben becomes a connection while Dan stays a stranger who is
        // only reachable through search.
        val connectionId = ben.api("POST", "api/connections", """{"userId":"${ana.userId}"}""")!!["connection"].asJsonObject["id"].asString
        ana.api("PATCH", "api/connections/$connectionId", """[{"op":"add","path":"/State","value":"Accepted"}]""")
        val main = ana.start()
        main.requireViewById<View>(R.id.nav_my_Network).performClick()
        SignedInUser.idle()
        // With submit set to false, only the query text changes. The search runs once advance has
        // passed the field's debounce.
        main.requireViewById<SearchView>(R.id.search_view).setQuery("Dan", false)
        advance(1000)
        SignedInUser.idle(2000)
        SignedInUser.tapView(main.window.decorView, "Dan Rewi")
        val profile = SignedInUser.next(main) as ContactDetailsActivity
        SignedInUser.idle(1000)
        val root = profile.window.decorView
        assertTrue(SignedInUser.shownTexts(root).toString(), SignedInUser.shownTexts(root).any { "Dan Rewi" in it })

        // Connecting should leave a Pending connection created by Ana, and the button should then
        // offer "Cancel request".
        SignedInUser.tapView(root, "Connect")
        SignedInUser.idle(1000)
        val store = TestBackend.get().store
        val connection = store.connectionBetween(ana.userId, dan.userId)
        assertEquals("Pending", connection!!.state)
        assertEquals(ana.userId, connection.createdBy)
        assertTrue(SignedInUser.shownTexts(root).toString(), "Cancel request" in SignedInUser.shownTexts(root))

        SignedInUser.tapView(root, "Block")
        // Block asks for confirmation in a dialog. The block is made only when the positive button
        // is clicked.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        SignedInUser.idle(1000)
        // The account's blocks map holds the blocked user ids as its values.
        assertTrue(dan.userId in ana.account.blocks.values)
        assertTrue(SignedInUser.shownTexts(root).toString(), "Unblock" in SignedInUser.shownTexts(root))
        profile.finish()

        // A connection's profile: the phone number calls, "Send message" starts their chat.
        main.requireViewById<SearchView>(R.id.search_view).setQuery("", false)
        // Clearing the query brings the list back to the connections, which is where Ben is shown.
        advance(1000)
        SignedInUser.tapView(main.window.decorView, "Ben Hale")
        val benProfile = SignedInUser.next(main) as ContactDetailsActivity
        SignedInUser.idle(1000)
        SignedInUser.tapView(benProfile.window.decorView, "211234567")
        // No dialler on the host's phone: the app offers the dial through the chooser.
        val dial = started(benProfile).let {
            @Suppress("DEPRECATION")
            if (it.action == android.content.Intent.ACTION_CHOOSER) it.getParcelableExtra<android.content.Intent>(android.content.Intent.EXTRA_INTENT)!! else it
        }
        assertEquals(android.content.Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:211234567", dial.data.toString())
        SignedInUser.tapView(benProfile.window.decorView, "Send message")
        val chat = started(benProfile)
        // single() also checks that "Send message" left exactly one conversation in the store.
        val conversation = store.conversations.values.single()
        assertEquals(setOf(ana.userId, ben.userId), conversation.members.keys)
        assertEquals(conversation.id, chat.getStringExtra(nz.co.dravonia.app.ui.messages.conversation.ConversationActivity.EXTRA_CONVERSATION_ID))
    }

    /** Lets [millis] of the main thread's time pass (the search field's debounce, the list's delays). */
    private fun advance(millis: Long) {
        // idleFor runs the main-thread tasks that fall due within the window; SignedInUser.idle
        // then lets the work they queued run.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis))
        SignedInUser.idle()
    }

    /** The next activity [from] started, once its background work has started it. */
    private fun started(from: android.app.Activity): android.content.Intent {
        // Polls up to 50 times with 100 ms idles in between, about 5 seconds of simulated time,
        // before failing.
        repeat(50) {
            org.robolectric.Shadows.shadowOf(from).nextStartedActivity?.let { return it }
            SignedInUser.idle(100)
        }
        throw AssertionError("nothing started")
    }
}
