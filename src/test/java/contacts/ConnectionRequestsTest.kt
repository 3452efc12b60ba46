package contacts

import android.view.View
import nz.co.dravonia.app.CoreApplication
import nz.co.dravonia.app.R
import nz.co.dravonia.app.ui.connection.connectionRequests.ConnectionRequestsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.SignedInUser
import start.TestBackend

/**
 * Job 94: two colleagues ask a signed-in user to connect; from the network tab the user opens the requests, accepts
 * one (they become contacts) and declines the other (the request is gone).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CoreApplication::class)
class ConnectionRequestsTest {
    @After
    fun clear() = SignedInUser.clearQueuedWork()

    @Test
    fun acceptsOneRequestAndDeclinesAnother() {
        val ana = SignedInUser.signUp("ana@ward5.example", "Ana", "Moana")
        val ben = SignedInUser.signUp("ben@ward5.example", "Ben", "Hale")
        val cara = SignedInUser.signUp("cara@ward5.example", "Cara", "Ngata")
        ben.api("POST", "api/connections", """{"userId":"${ana.userId}"}""")
        cara.api("POST", "api/connections", """{"userId":"${ana.userId}"}""")
        val main = ana.start()

        main.requireViewById<View>(R.id.nav_my_Network).performClick()
        SignedInUser.idle()
        SignedInUser.tapView(main.window.decorView, "Connection requests")
        val requests = SignedInUser.next(main) as ConnectionRequestsActivity
        advance(1000)
        SignedInUser.idle(1000)
        val shown = SignedInUser.shownTexts(requests.window.decorView)
        val rows = requests.requireViewById<androidx.recyclerview.widget.RecyclerView>(R.id.flow_recycler).adapter!!.itemCount
        assertTrue("$rows rows: $shown", "Ben Hale" in shown && "Cara Ngata" in shown)

        tapInRow(requests.window.decorView, "Ben Hale", R.id.accept)
        advance(1000)
        assertEquals(setOf(ben.userId), ana.account.contacts)
        assertEquals(setOf(ana.userId), ben.account.contacts)
        val accepted = SignedInUser.shownTexts(requests.window.decorView)
        assertTrue(accepted.toString(), "Connected" in accepted)

        tapInRow(requests.window.decorView, "Cara Ngata", R.id.delete)
        advance(1000)
        assertTrue(TestBackend.get().store.connectionBetween(ana.userId, cara.userId) == null)
        assertTrue(cara.userId !in ana.account.contacts)
        val after = SignedInUser.shownTexts(requests.window.decorView)
        assertTrue(after.toString(), "Cara Ngata" !in after)
    }

    /** Taps the button [id] of the list row showing [name]. */
    private fun tapInRow(root: View, name: String, id: Int) {
        val list = root.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.flow_recycler)!!
        val row = (0 until list.childCount).map { list.getChildAt(it) }
            .first { name in SignedInUser.shownTexts(it) }
        row.findViewById<View>(id)!!.performClick()
        SignedInUser.idle(500)
    }

    /** Lets [millis] of the main thread's time pass (the search field's debounce, the list's delays). */
    private fun advance(millis: Long) {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis))
        SignedInUser.idle()
    }
}
