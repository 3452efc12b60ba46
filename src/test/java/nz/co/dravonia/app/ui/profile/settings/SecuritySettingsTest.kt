/*
 * Walks the security settings from a signed-in main screen, working on the ProfileSettingsFragment
 * that is captured once it is resumed. The auto-lock period is changed through a
 * BottomSheetDialog2, found by its tag in the fragment's child fragment manager. The new period is
 * then read back from the screen text and from SessionTimeoutManager in the app's component graph.
 * The fingerprint switch is checked against DeviceSettingsProvider, and the PIN entry only by the
 * intent it starts.
 */
package nz.co.dravonia.app.ui.profile.settings

import android.view.View
import androidx.appcompat.widget.SwitchCompat
import androidx.test.core.app.ApplicationProvider
import app.dialog.BottomSheetDialog2
import app.inject.AppComponent
import app.notifications.ProfileSettingsFragment
import app.profile.sync.SessionTimeoutManager
import nz.co.dravonia.app.CoreApplication
import nz.co.dravonia.app.R
import nz.co.dravonia.app.ui.main.MainActivity
import nz.co.dravonia.app.ui.main.SignedInStart
import nz.co.dravonia.app.ui.profile.settings.pin.SetPINActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import preferences.DeviceSettingsProvider

/**
 * From the drawer's settings, Security changes the auto-lock period and fingerprint login, and opens the PIN
 * change (the PIN screens themselves have their own test).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CoreApplication::class)
class SecuritySettingsTest {
    @After
    fun clearQueuedWork() = SignedInStart.clearQueuedWork()

    @Test
    fun autoLockFingerprintAndPinChange() {
        val graph = ApplicationProvider.getApplicationContext<CoreApplication>().generatedComponent() as AppComponent
        val main = SignedInStart.launch(SignedInStart.user()) as MainActivity
        SignedInStart.openSettings(main).binding.clSecurity.performClick()
        val security = SignedInStart.follow(main, SecuritySettingActivity::class.java)
        lateinit var screen: ProfileSettingsFragment
        SignedInStart.waitFor("the security settings") {
            (security.supportFragmentManager.findFragmentById(R.id.fragment_container) as? ProfileSettingsFragment)
                ?.also { screen = it }?.isResumed == true
        }
        // The screen opens on the 15-minute period, so picking 5 minutes below is a visible
        // change.
        assertTrue("15 minutes without use" in SignedInStart.texts(screen.requireView()))

        SignedInStart.tap(screen.requireView(), "Lock the app after")
        lateinit var sheet: BottomSheetDialog2
        SignedInStart.waitFor("the auto-lock choices") {
            (screen.childFragmentManager.findFragmentByTag(ProfileSettingsFragment.AUTO_LOCK_TAG) as? BottomSheetDialog2)
                ?.also { sheet = it }?.isResumed == true
        }
        SignedInStart.tap(sheet.requireView(), "5 minutes without use")
        SignedInStart.waitFor("the new period", shown = { SignedInStart.texts(screen.requireView()) }) {
            "5 minutes without use" in SignedInStart.texts(screen.requireView())
        }
        // Picking "5 minutes without use" must store 5 as inactivityPeriod; the literal 5L makes
        // assertEquals compare against a Long.
        assertEquals(5L, (graph.timeoutManagerProvider.get() as SessionTimeoutManager).inactivityPeriod)

        val prefs = graph.deviceSettingsProvider.get() as DeviceSettingsProvider
        // The flag is read before the click, so the test accepts whatever value the store starts
        // with, and one click must invert it.
        val fingerprint = prefs.isFingerprintLoginEnabled
        screen.requireView().requireViewById<SwitchCompat>(R.id.fingerprint_switch).performClick()
        assertEquals(!fingerprint, prefs.isFingerprintLoginEnabled)

        SignedInStart.tap(screen.requireView(), "Change PIN")
        // Robolectric records the started intent without launching SetPINActivity.
        val pin = shadowOf(security).nextStartedActivity
        assertEquals(SetPINActivity::class.java.name, pin.component!!.className)
        // The default passed is true, so this assertion fails unless the intent carries an
        // explicit false for "extra.is.create.pin".
        assertFalse(pin.getBooleanExtra("extra.is.create.pin", true))
    }
}
