/*
 * Sets up a blocked connection on the test backend, then moves through the navigation graph hosted
 * by PrivacyActivity's NavHostFragment: the privacy screen, the block list, back again, and the
 * phone visibility controls. The shown lambda reads the primary navigation fragment on each call,
 * so every wait sees whichever destination is current. Views are read only after that destination
 * is resumed. The final check reads the user's privacy map on the backend as well as the switch.
 */
package nz.co.dravonia.app.ui.profile.settings.privacy

import android.view.View
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import nz.co.dravonia.app.CoreApplication
import nz.co.dravonia.app.R
import nz.co.dravonia.app.ui.main.MainActivity
import nz.co.dravonia.app.ui.main.SignedInStart
import nz.co.dravonia.app.ui.profile.settings.privacy.block.BlockListFragment
import nz.co.dravonia.app.ui.profile.settings.privacy.phone.PhonePrivacyControlsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * From the drawer's settings, the privacy screen counts the blocked contacts and lists them; it leads to the
 * phone number's visibility, where showing it to the user's connections is switched on and reaches the backend.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CoreApplication::class)
class PrivacySettingsTest {
    @After
    fun clearQueuedWork() = SignedInStart.clearQueuedWork()

    @Test
    fun phoneVisibilityIsSwitched() {
        val user = SignedInStart.user()
        // She blocked one of her connections earlier (on another phone).
        val dan = SignedInStart.user("dan@example.org", "Dan", "Reid")
        // Dan and the user are connected with state "Accepted" before the block is recorded, so
        // the blocked contact is one of her connections.
        SignedInStart.store.setState(SignedInStart.store.connect(dan.userId, user.userId), "Accepted")
        // The single entry in blocks is what the count below must show as "1 person".
        user.blocks["block-1"] = dan.userId
        val main = SignedInStart.launch(user) as MainActivity
        SignedInStart.openSettings(main).binding.clBlockList.performClick()
        val privacy = SignedInStart.follow(main, PrivacyActivity::class.java)
        val host = privacy.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // Evaluated anew on each call, because the navigation fragment changes with every move.
        val shown = { host.childFragmentManager.primaryNavigationFragment }
        SignedInStart.waitFor("the privacy screen") { (shown() as? PrivacyFragment)?.isResumed == true }
        SignedInStart.waitFor("the blocked contacts' row", shown = { SignedInStart.texts(shown()!!.requireView()) }) {
            "Blocked contacts" in SignedInStart.texts(shown()!!.requireView())
        }

        // The block list spans the screen and lists the blocked colleague.
        SignedInStart.tap(shown()!!.requireView(), "Blocked contacts")
        SignedInStart.waitFor("the block list") { (shown() as? BlockListFragment)?.isResumed == true }
        val blocked = shown()!!.requireView()
        SignedInStart.waitFor("the blocked colleague", shown = { SignedInStart.texts(blocked) }) { "Dan Reid" in SignedInStart.texts(blocked) }
        // The list's width must equal its fragment's root view width, meaning it fills the screen
        // across.
        assertEquals(blocked.width, blocked.requireViewById<View>(R.id.blocked_list).width)
        // Back returns to PrivacyFragment; the wait checks both that it has resumed and that its
        // count reads "1 person".
        privacy.onBackPressedDispatcher.onBackPressed()
        SignedInStart.waitFor("the blocked contacts' count", shown = { SignedInStart.texts(shown()!!.requireView()) }) {
            (shown() as? PrivacyFragment)?.isResumed == true && "1 person" in SignedInStart.texts(shown()!!.requireView())
        }

        SignedInStart.tap(shown()!!.requireView(), "Phone number")
        SignedInStart.waitFor("the phone number's visibility") { (shown() as? PhonePrivacyControlsFragment)?.isResumed == true }
        val phone = shown() as Fragment
        SignedInStart.waitFor("the loaded settings", shown = { SignedInStart.texts(phone.requireView()) }) {
            "My connections" in SignedInStart.texts(phone.requireView())
        }
        val connections = phone.requireView().requireViewById<SwitchCompat>(R.id.first_option_switch)
        // The starting state is kept so the test works whichever way the switch begins, and
        // tapping the row must invert it.
        val before = connections.isChecked
        SignedInStart.tap(phone.requireView(), "My connections")
        SignedInStart.waitFor("the switch to move") { connections.isChecked == !before }
        // user.privacy holds the backend's settings: the "phone" group's "myConnections" value
        // must end as the inverse of the switch's starting state.
        SignedInStart.waitFor("the change on the backend", shown = { user.privacy }) {
            user.privacy["phone"]?.get("myConnections")?.asBoolean == !before
        }
    }
}
