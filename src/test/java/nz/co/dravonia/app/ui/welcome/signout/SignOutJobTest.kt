package nz.co.dravonia.app.ui.welcome.signout

import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import nz.co.dravonia.app.CoreApplication
import nz.co.dravonia.app.R
import nz.co.dravonia.app.ui.main.MainActivity
import nz.co.dravonia.app.ui.main.SignedInStart
import nz.co.dravonia.app.ui.welcome.AuthenticationActivity
import nz.co.dravonia.app.ui.welcome.SplashActivity
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * Job 9: a signed-in user opens the drawer, taps Log out and picks "Log out and forget me"; the app goes back
 * through the splash to the landing page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CoreApplication::class)
class SignOutJobTest {
    @After
    fun clearQueuedWork() = SignedInStart.clearQueuedWork()

    @Test
    fun logOutFromTheDrawerReturnsToTheLandingPage() {
        val main = SignedInStart.launch(SignedInStart.user()) as MainActivity
        val settings = SignedInStart.openSettings(main)
        settings.requireView().requireViewById<View>(R.id.cl_log_out).performClick()
        var sheet: Dialog? = null
        SignedInStart.waitFor("the log-out sheet") {
            sheet = ShadowDialog.getLatestDialog()?.takeIf(Dialog::isShowing)
            sheet != null
        }
        rowWithText(sheet!!.window!!.decorView, "Log out and forget me")!!.performClick()
        SignedInStart.waitFor("the main screen to close") { main.isFinishing }

        val splash = SignedInStart.follow(main, SplashActivity::class.java)
        val landing = SignedInStart.follow(splash, AuthenticationActivity::class.java)
        SignedInStart.waitFor("the landing page", shown = { SignedInStart.texts(landing.window.decorView) }) {
            landing.findViewById<View>(R.id.btn_signin)?.isShown == true
        }
    }

    private fun rowWithText(view: View, text: String): View? {
        if (view is TextView && view.text.toString() == text) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) rowWithText(view.getChildAt(i), text)?.let { return it }
        return null
    }
}
