/*
 * Checks that contacts synced at start survive the backend going away. The connection is accepted
 * through the API before start. The 2000 ms idle after start lets the start's sync finish while
 * the backend is still reachable. Only then is the backend cut off, so the network tab has to list
 * Ben from what the sync stored.
 */
package contacts

import android.view.View
import nz.co.dravonia.app.CoreApplication
import nz.co.dravonia.app.R
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.SignedInUser
import start.TestBackend

/**
 * The start's sync brings the user's contacts from the backend into the app, so the network tab lists them
 * once the backend is out of reach.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CoreApplication::class, qualifiers = "w360dp-h800dp")
class ContactsSyncTest {
    @After
    fun clear() {
        // Reachability is reset even when the test fails, because otherwise the backend would stay
        // unreachable for the tests that follow.
        TestBackend.get().reachable = true
        SignedInUser.clearQueuedWork()
    }

    @Test
    fun theStartSyncKeepsTheBackendsContacts() {
        val ana = SignedInUser.signUp("ana@ward5.example", "Ana", "Moana")
        val ben = SignedInUser.signUp("ben@ward5.example", "Ben", "Hale")
        val connectionId = ben.api("POST", "api/connections", """{"userId":"${ana.userId}"}""")!!["connection"].asJsonObject["id"].asString
        ana.api("PATCH", "api/connections/$connectionId", """[{"op":"add","path":"/State","value":"Accepted"}]""")
        val main = ana.start()
        SignedInUser.idle(2000)

        // From here on, the backend's calls fail, so the list can only be built from data the app
        // already holds.
        TestBackend.get().reachable = false
        main.requireViewById<View>(R.id.nav_my_Network).performClick()
        SignedInUser.idle(2000)
        val shown = SignedInUser.shownTexts(main.window.decorView)
        assertTrue(shown.toString(), shown.any { "Ben Hale" in it })
    }
}
