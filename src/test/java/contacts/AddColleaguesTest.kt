package contacts

import android.content.Intent
import android.view.View
import nz.co.dravonia.app.CoreApplication
import nz.co.dravonia.app.R
import nz.co.dravonia.app.ui.connection.addconnections.AddColleaguesActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import nz.co.dravonia.app.ui.main.SignedInStart
import nz.co.dravonia.app.ui.profile.ProfileActivity
import pushjobs.PushStart
import start.SignedInUser

/**
 * From the network tab a signed-in user opens "Add colleagues" and shares the invitation link the backend
 * gives, in the invite text, by SMS and through the share sheet; after a visit to My profile (which refreshes the user
 * info) "Share via SMS" still sends it, also offline.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CoreApplication::class)
class AddColleaguesTest {
    @After
    fun clear() = SignedInUser.clearQueuedWork()

    @Test
    fun sharesTheInvitationLinkBySmsAndTheShareSheet() {
        val ana = SignedInUser.signUp("ana@ward5.example", "Ana", "Moana")
        val main = ana.start()
        main.requireViewById<View>(R.id.nav_my_Network).performClick()
        SignedInUser.idle()
        SignedInUser.tapView(main.window.decorView, "Add colleagues")
        val add = SignedInUser.next(main) as AddColleaguesActivity
        SignedInUser.idle(1000)
        val link = ana.api("POST", "api/v2/user/invitation")!!["uri"].asString
        assertEquals(false, add.requireViewById<View>(R.id.add_colleagues_button).isShown)
        val invite = add.getString(R.string.general_something_went_wrong, link)

        SignedInUser.tapView(add.window.decorView, "Share via SMS")
        val sms = started(add)
        assertEquals("sms:", sms.data.toString())
        assertEquals(invite, sms.getStringExtra("sms_body"))

        SignedInUser.tapView(add.window.decorView, "Share this invite link")
        val chooser = started(add)
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val shared = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(invite, shared.getStringExtra(Intent.EXTRA_TEXT))

        // Back on the main screen, My profile opened from the drawer (its refresh of the user info) and left.
        add.finish()
        SignedInStart.openSettings(main).binding.myInfo.performClick()
        val profile = SignedInStart.follow(main, ProfileActivity::class.java)
        SignedInStart.waitFor("My profile loaded", shown = { SignedInStart.texts(profile.window.decorView) }) {
            !profile.requireViewById<View>(R.id.progress_bar).isShown && "Ana Moana" in SignedInStart.texts(profile.window.decorView)
        }
        profile.finish()
        // Add colleagues again; with no network, "Share via SMS" sends the stored link.
        SignedInUser.tapView(main.window.decorView, "Add colleagues")
        val again = SignedInUser.next(main) as AddColleaguesActivity
        SignedInUser.idle(1000)
        PushStart.setOnline(false)
        SignedInUser.tapView(again.window.decorView, "Share via SMS")
        assertEquals(invite, started(again).getStringExtra("sms_body"))
    }

    /** The next activity [from] started, once its background work has started it. */
    private fun started(from: android.app.Activity): Intent {
        repeat(50) {
            shadowOf(from).nextStartedActivity?.let { return it }
            SignedInUser.idle(100)
        }
        throw AssertionError("nothing started")
    }
}
