/*
 * Drives the post-sign-in sync from start to finish. The backend's stored user gets a
 * phone-visibility setting before launch. The launcher is then started offline, so the tagged work
 * can be seen waiting in ENQUEUED. The network is restored until that work reports SUCCEEDED, and
 * the device goes offline again before the privacy screens are opened. From that point the switch
 * can reflect only what the sync stored on the device. singleOrNull yields null, rather than
 * failing, when no work or several works carry the tag.
 */
package sync

import androidx.appcompat.widget.SwitchCompat
import androidx.navigation.fragment.NavHostFragment
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.google.gson.JsonParser
import nz.co.dravonia.app.CoreApplication
import nz.co.dravonia.app.R
import nz.co.dravonia.app.ui.main.MainActivity
import nz.co.dravonia.app.ui.main.SignedInStart
import nz.co.dravonia.app.ui.profile.settings.privacy.PrivacyActivity
import nz.co.dravonia.app.ui.profile.settings.privacy.PrivacyFragment
import nz.co.dravonia.app.ui.profile.settings.privacy.phone.PhonePrivacyControlsFragment
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pushjobs.PushStart

/**
 * The launcher signs the stored user in on the device (the session is still open) and queues the post-sign-in
 * sync; it waits for a network, then brings what the user changed on another phone (the phone number shown to their
 * connections), which the privacy screen shows once the device is offline again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CoreApplication::class)
class PostSignInSyncJobTest {
    /**
     * Clears queued work so the next test does not start with this test's sync still enqueued.
     */
    @After
    fun clearQueuedWork() = SignedInStart.clearQueuedWork()

    @Test
    fun syncQueuedAtSignInBringsSettingsChangedOnAnotherPhone() {
        val user = SignedInStart.user()
        // The backend's record limits the phone number to connections before the app starts, so
        // only the sync can bring this value to the device.
        user.privacy["phone"] = JsonParser.parseString("""{"myConnections":true}""").asJsonObject
        // Offline before launch, so the queued worker stays ENQUEUED long enough to be observed
        // instead of running straight away.
        PushStart.setOnline(false)
        val main = SignedInStart.launch(user) as MainActivity
        val work = WorkManager.getInstance(PushStart.app)
        // Reads the state of the one work tagged with the worker's name; it is passed as shown so
        // a timed-out wait can report the last state seen.
        val state = { work.getWorkInfosByTag("PostLocalAuthenticationSuccessWorker").get().singleOrNull()?.state }
        SignedInStart.waitFor("the sync queued, waiting for a network", shown = state) { state() == WorkInfo.State.ENQUEUED }

        PushStart.setOnline(true)
        SignedInStart.waitFor("the sync run", shown = state) { state() == WorkInfo.State.SUCCEEDED }
        // Offline again, so what the privacy screen shows afterwards cannot come from a new
        // network request.
        PushStart.setOnline(false)

        // clBlockList is the settings row that this test clicks to reach the privacy activity.
        SignedInStart.openSettings(main).binding.clBlockList.performClick()
        val privacy = SignedInStart.follow(main, PrivacyActivity::class.java)
        val host = privacy.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val shown = { host.childFragmentManager.primaryNavigationFragment }
        SignedInStart.waitFor("the privacy screen") { (shown() as? PrivacyFragment)?.isResumed == true }
        SignedInStart.tap(shown()!!.requireView(), "Phone number")
        SignedInStart.waitFor("the phone number's visibility") { (shown() as? PhonePrivacyControlsFragment)?.isResumed == true }
        val phone = shown()!!.requireView()
        SignedInStart.waitFor("the stored settings", shown = { SignedInStart.texts(phone) }) { "My connections" in SignedInStart.texts(phone) }
        SignedInStart.waitFor("My connections on") { phone.requireViewById<SwitchCompat>(R.id.first_option_switch).isChecked }
    }
}
