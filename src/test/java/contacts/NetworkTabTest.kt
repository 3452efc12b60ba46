/*
 * Tests the network tab. Ana sends connection requests to Ben and Cara, and each of them accepts.
 * Dan signs up with no connection. The tab must list Ben and Cara but not Dan, and a search for
 * "Dan" must still find him. waitUntil polls until the expected text appears, and advance moves
 * main-thread time past the search's debounce.
 */
package contacts

import android.view.View
import androidx.appcompat.widget.SearchView
import nz.co.dravonia.app.CoreApplication
import nz.co.dravonia.app.R
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.SignedInUser

/**
 * A signed-in user's network tab lists the two colleagues who accepted the user's connection requests, and
 * its search finds a colleague by name.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CoreApplication::class, qualifiers = "w360dp-h800dp")
class NetworkTabTest {
    @After
    fun clear() = SignedInUser.clearQueuedWork()

    @Test
    fun listsConnectionsAndFindsAColleagueByName() {
        val ana = SignedInUser.signUp("ana@ward5.example", "Ana", "Moana")
        // Here Ana sends the requests and each colleague accepts, the reverse of the other tests.
        for (colleague in listOf(SignedInUser.signUp("ben@ward5.example", "Ben", "Hale"), SignedInUser.signUp("cara@ward5.example", "Cara", "Ngata"))) {
            val connectionId = ana.api("POST", "api/connections", """{"userId":"${colleague.userId}"}""")!!["connection"].asJsonObject["id"].asString
            colleague.api("PATCH", "api/connections/$connectionId", """[{"op":"add","path":"/State","value":"Accepted"}]""")
        }
        // Dan has no connection with Ana, so he must be missing from the list and found only by
        // the search.
        SignedInUser.signUp("dan@ward5.example", "Dan", "Rewi")
        val main = ana.start()

        main.requireViewById<View>(R.id.nav_my_Network).performClick()
        // Polls until the last colleague appears, so that the asserts run against a loaded list.
        SignedInUser.waitUntil { SignedInUser.shownTexts(main.window.decorView).any { "Cara Ngata" in it } }
        val shown = SignedInUser.shownTexts(main.window.decorView)
        // The row count only feeds the failure message.
        val rows = main.requireViewById<androidx.recyclerview.widget.RecyclerView>(R.id.item_list).adapter!!.itemCount
        assertTrue("$rows rows: $shown", shown.any { "Ben Hale" in it } && shown.any { "Cara Ngata" in it })
        assertTrue(shown.toString(), shown.none { "Dan Rewi" in it })

        // Nothing is submitted; the search starts from the changed text once the debounce passes.
        main.requireViewById<SearchView>(R.id.search_view).setQuery("Dan", false)
        advance(1000)
        SignedInUser.waitUntil { SignedInUser.shownTexts(main.window.decorView).any { "Dan Rewi" in it } }
        val found = SignedInUser.shownTexts(main.window.decorView)
        assertTrue(found.toString(), found.any { "Dan Rewi" in it })
    }

    /** Lets [millis] of the main thread's time pass (the search field's debounce, the list's delays). */
    private fun advance(millis: Long) {
        // Runs the main-thread tasks due within the window, then lets the work they queued finish.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis))
        SignedInUser.idle()
    }
}
