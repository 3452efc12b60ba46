package contacts

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import nz.co.dravonia.app.CoreApplication
import nz.co.dravonia.app.R
import nz.co.dravonia.app.ui.connection.connectionRequests.ConnectionRequestsActivity
import nz.co.dravonia.app.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.SignedInUser
import start.TestBackend

/**
 * Two colleagues ask a signed-in user to connect; from the network tab the user opens the requests, accepts
 * one (they become contacts) and declines the other (the request is gone). An accept tapped with no network is
 * refused with a message and the rows stay.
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
        val requests = openRequests(main)
        advance(1000)
        SignedInUser.idle(1000)
        val shown = SignedInUser.shownTexts(requests.window.decorView)
        val rows = requests.requireViewById<androidx.recyclerview.widget.RecyclerView>(R.id.flow_recycler).adapter!!.itemCount
        assertTrue("$rows rows: $shown", "Ben Hale" in shown && "Cara Ngata" in shown)

        setOnline(false)
        tapInRow(requests.window.decorView, "Ben Hale", R.id.accept)
        advance(1000)
        assertEquals("No internet connection", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        val offline = SignedInUser.shownTexts(requests.window.decorView)
        assertTrue(offline.toString(), "Ben Hale" in offline && "Cara Ngata" in offline)
        assertTrue(ben.userId !in ana.account.contacts)

        setOnline(true)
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
        assertTrue(after.toString(), "Cara Ngata" !in after && "Ben Hale" in after && "Connected" in after)
    }

    @Test
    fun pullToRefreshStopsTheSpinnerOnceReloaded() {
        val ana = SignedInUser.signUp("ana@ward5.example", "Ana", "Moana")
        val ben = SignedInUser.signUp("ben@ward5.example", "Ben", "Hale")
        ben.api("POST", "api/connections", """{"userId":"${ana.userId}"}""")
        val main = ana.start()
        val requests = openRequests(main)
        advance(1000)
        SignedInUser.idle(1000)
        val list = requests.requireViewById<androidx.recyclerview.widget.RecyclerView>(R.id.flow_recycler)
        val pull = generateSequence(list as View) { it.parent as? View }.filterIsInstance<SwipeRefreshLayout>().first()

        // The user pulls the list down and lets go: the spinner turns and the list's refresh listener runs (as the
        // pull's animation calls it when it ends).
        pull.isRefreshing = true
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(pull)
            as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        advance(1000)
        SignedInUser.idle(1000)
        assertFalse("the spinner still turns after the reload", pull.isRefreshing)
        assertTrue("Ben Hale" in SignedInUser.shownTexts(requests.window.decorView))
    }

    @Test
    fun showsTheRequestersVerifiedProfession() =
        // Ben's profession, as the backend keeps it once verified.
        assertRequestShowsProfession(
            """{"id":"p1","category":"Nursing","profession":"Registered nurse","verificationStatus":"Verified"}""",
            "Registered nurse")

    @Test
    fun showsTheCategoryOfAProfessionWithNoName() =
        // Ben's profession as the backend may send it: a category with no "profession" name.
        assertRequestShowsProfession("""{"id":"p1","category":"Nursing","verificationStatus":"Verified"}""", "Nursing")

    /** Ben, with [profession] on his account, asks Ana to connect; her requests show him with [shownName]. */
    private fun assertRequestShowsProfession(profession: String, shownName: String) {
        val ana = SignedInUser.signUp("ana@ward5.example", "Ana", "Moana")
        val ben = SignedInUser.signUp("ben@ward5.example", "Ben", "Hale")
        ben.account.professions += com.google.gson.JsonParser.parseString(profession).asJsonObject
        ben.api("POST", "api/connections", """{"userId":"${ana.userId}"}""")
        val requests = openRequests(ana.start())
        val shown = SignedInUser.shownOnceAll(requests, "Ben Hale", shownName)
        assertTrue(shown.toString(), "Ben Hale" in shown && shownName in shown)
    }

    /** Opens "Connection requests" from My network's tab of the main screen. */
    private fun openRequests(main: MainActivity): ConnectionRequestsActivity {
        main.requireViewById<View>(R.id.nav_my_Network).performClick()
        SignedInUser.idle()
        SignedInUser.tapView(main.window.decorView, "Connection requests")
        return SignedInUser.next(main) as ConnectionRequestsActivity
    }

    /** Taps the button [id] of the list row showing [name]. */
    private fun tapInRow(root: View, name: String, id: Int) {
        val list = root.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.flow_recycler)!!
        val row = (0 until list.childCount).map { list.getChildAt(it) }
            .first { name in SignedInUser.shownTexts(it) }
        row.findViewById<View>(id)!!.performClick()
        SignedInUser.idle(500)
    }

    /** The device's network: Wi-Fi, or none (the app counts only a Wi-Fi or cellular transport). */
    private fun setOnline(online: Boolean) {
        val connectivity = androidx.test.core.app.ApplicationProvider.getApplicationContext<CoreApplication>()
            .getSystemService(android.net.ConnectivityManager::class.java)!!
        val capabilities = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance()
        if (online) org.robolectric.Shadows.shadowOf(capabilities).addTransportType(android.net.NetworkCapabilities.TRANSPORT_WIFI)
        org.robolectric.Shadows.shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    /** Lets [millis] of the main thread's time pass (the search field's debounce, the list's delays). */
    private fun advance(millis: Long) {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis))
        SignedInUser.idle()
    }
}
