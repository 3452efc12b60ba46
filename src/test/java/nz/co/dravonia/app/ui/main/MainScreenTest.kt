package nz.co.dravonia.app.ui.main

import android.content.Intent
import android.net.Uri
import android.view.View
import app.ui.profile.InvitationLinkFragment
import org.robolectric.Robolectric
import activityfeed.ActivityFeedFragment
import androidx.test.core.app.ApplicationProvider
import app.connections.ConnectionsFragment
import app.conversation2.ConversationListFragment
import app.inject.AppComponent
import app.onboarding.SecureLibraryFragment
import app.repository2.UserInfoRepositoryImpl
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.runBlocking
import nz.co.dravonia.app.CoreApplication
import nz.co.dravonia.app.R
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import start.TestBackend
import java.util.Date

/**
 * From a signed-in start, each bottom tab opens its own screen, the drawer shows the settings screen, and an
 * invitation link opens its sheet on the main screen. Turning do-not-disturb off there while the backend is
 * out of reach tells the failure and takes the loading dialog away.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CoreApplication::class)
class MainScreenTest {
    @After
    fun clearQueuedWork() = SignedInStart.clearQueuedWork()

    @Test
    fun tabsOpenTheirScreensAndTheDrawerShowsSettings() {
        val main = SignedInStart.launch(SignedInStart.user()) as MainActivity
        val bottomNav = main.requireViewById<BottomNavigationView>(R.id.bottomNav)

        for ((item, screen) in listOf(
            R.id.nav_activity to ActivityFeedFragment::class.java,
            R.id.nav_my_Network to ConnectionsFragment::class.java,
            R.id.nav_library to SecureLibraryFragment::class.java,
            R.id.nav_messages to ConversationListFragment::class.java,
        )) {
            bottomNav.findViewById<View>(item)!!.performClick()
            SignedInStart.waitFor("the tab of ${screen.simpleName}") {
                main.fragmentTabController.baseFragment?.let { screen.isInstance(it) && it.isVisible } == true
            }
        }

        // The drawer's header shows the name with the title of the profile the main screen fetches (the account's "Dr").
        val settings = SignedInStart.openSettings(main)
        SignedInStart.waitFor("the user's name in the drawer", shown = { SignedInStart.texts(settings.requireView()) }) {
            "Dr Ana Smith" in SignedInStart.texts(settings.requireView())
        }
        assertTrue("Notifications" in SignedInStart.texts(settings.requireView()))

        // A workspace invitation link opens the main screen with the invitation sheet over it.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example.org/workspace?code=invite-1"))
        val linked = Robolectric.buildActivity(MainActivity::class.java, link).setup().get()
        SignedInStart.waitFor("the invitation sheet") {
            linked.supportFragmentManager.findFragmentByTag("InviteDialogFragment") is InvitationLinkFragment
        }
    }

    @Test
    fun turningDoNotDisturbOffThatFailsClosesTheLoadingDialog() {
        val main = SignedInStart.launch(SignedInStart.user()) as MainActivity
        val settings = SignedInStart.openSettings(main)
        // The user's do-not-disturb (kept on the device) runs for another hour: the drawer's switch shows it on.
        val graph = ApplicationProvider.getApplicationContext<CoreApplication>().generatedComponent() as AppComponent
        val users = graph.userInfoRepository.get() as UserInfoRepositoryImpl
        SignedInStart.waitFor("the user's row stored") { runBlocking { users.fetchUserInfo() } != null }
        runBlocking { users.saveUserInfo(users.fetchUserInfo()!!.apply { doNotDisturbToUtc = Date(System.currentTimeMillis() + 3_600_000) }) }
        SignedInStart.waitFor("do-not-disturb shown on") { settings.binding.doNotDisturbSwitch.isChecked }

        // With the backend out of reach, the tap that turns it off fails: the failure is told and the loading dialog goes.
        TestBackend.get().reachable = false
        settings.binding.clDoNotDisturb.performClick()
        val told = { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { SignedInStart.texts(it.window!!.decorView) } }
        SignedInStart.waitFor("the failure told", shown = told) { told()?.contains("Something went wrong. Please try again.") == true }
        assertFalse("the loading dialog is still shown", settings.loadingDialog!!.isShowing)
    }
}
