/*
 * Opens the notification settings from the drawer, picks the "Alert" sound in
 * NotificationSoundActivity, and then builds a fresh NotificationSettingsActivity to check that
 * the stored choice is the one displayed. The media info provider is installed before anything
 * launches, so every sound the player is given already has a length.
 */
package nz.co.dravonia.app.ui.profile.settings

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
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
import org.robolectric.shadows.ShadowMediaPlayer

/** From the drawer's settings, Notifications opens the sound picker; the picked sound is the one shown. */
@RunWith(RobolectricTestRunner::class)
@Config(application = CoreApplication::class)
class NotificationSettingsTest {
    @After
    fun clearQueuedWork() = SignedInStart.clearQueuedWork()

    @Test
    fun pickedSoundIsShown() {
        // The host plays the picked sound's preview as any one-second sound (Robolectric's player needs its length).
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        val main = SignedInStart.launch(SignedInStart.user()) as MainActivity
        SignedInStart.openSettings(main).binding.clNotification.performClick()
        val settings = SignedInStart.follow(main, NotificationSettingsActivity::class.java)
        // The lambda reads the view's text each time it is called, so each poll sees the current
        // name.
        val soundName = { settings.requireViewById<TextView>(R.id.notification_settings_ringtone_name).text.toString() }
        // An empty name means the current sound has not been filled in yet.
        SignedInStart.waitFor("the current sound", shown = soundName) { soundName().isNotEmpty() }

        settings.requireViewById<View>(R.id.notification_settings_ringtone).performClick()
        val picker = SignedInStart.follow(settings, NotificationSoundActivity::class.java)
        val list = picker.requireViewById<RecyclerView>(R.id.recycler_view)
        // childCount counts only rows already attached to the list, so "Alert" must be among them;
        // first throws NoSuchElementException if no attached row shows that name.
        val alert = (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.requireViewById<TextView>(R.id.ringtone_name).text.toString() == "Alert" }
        alert.performClick()
        // The picker is finished directly, and the check below reads only the stored choice
        // through a new screen.
        picker.finish()

        // Back on the notification settings (a new screen reads the same stored choice).
        val again = Robolectric.buildActivity(NotificationSettingsActivity::class.java).setup().get()
        // Polls until the fresh screen shows "Alert", because the name may be set after setup
        // returns.
        SignedInStart.waitFor("the picked sound", shown = { again.requireViewById<TextView>(R.id.notification_settings_ringtone_name).text }) {
            again.requireViewById<TextView>(R.id.notification_settings_ringtone_name).text.toString() == "Alert"
        }
    }
}
