/*
 * Opens general settings from the drawer, flips the photo quality toggle by clicking its
 * container, and checks that a newly built GeneralSettingsActivity shows the toggle on.
 */
package nz.co.dravonia.app.ui.profile.settings.general

import nz.co.dravonia.app.CoreApplication
import nz.co.dravonia.app.R
import nz.co.dravonia.app.ui.main.MainActivity
import nz.co.dravonia.app.ui.main.SignedInStart
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** From the drawer's settings, General switches the photo upload quality, and the choice is kept. */
@RunWith(RobolectricTestRunner::class)
@Config(application = CoreApplication::class)
class GeneralSettingsTest {
    @After
    fun clearQueuedWork() = SignedInStart.clearQueuedWork()

    /**
     * Casts the fragment in fragment_container, throwing if the container holds no
     * GeneralSettingsFragment at the time of the call.
     */
    private fun GeneralSettingsActivity.screen() =
        supportFragmentManager.findFragmentById(R.id.fragment_container) as GeneralSettingsFragment

    @Test
    fun photoQualityIsSwitchedAndKept() {
        val main = SignedInStart.launch(SignedInStart.user()) as MainActivity
        SignedInStart.openSettings(main).binding.clGeneral.performClick()
        val general = SignedInStart.follow(main, GeneralSettingsActivity::class.java).screen()
        // The toggle starts unchecked, so the single click below must turn it on.
        SignedInStart.waitFor("the stored quality") { !general.binding.toggle.isChecked }

        general.binding.container.performClick()
        SignedInStart.waitFor("high quality on") { general.binding.toggle.isChecked }

        // A separate activity instance reads the stored choice, so a checked toggle here shows
        // that the choice was kept.
        val again = Robolectric.buildActivity(GeneralSettingsActivity::class.java).setup().get().screen()
        SignedInStart.waitFor("the kept choice") { again.binding.toggle.isChecked }
    }
}
