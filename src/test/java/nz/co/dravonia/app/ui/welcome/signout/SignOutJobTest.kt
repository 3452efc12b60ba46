/*
 * The test signs one user in, finds the app's login status, token and user repositories through
 * the application's generated AppComponent, and opens settings. It then opens the log-out sheet
 * three times on the same settings fragment. Between these steps, SignedInStart.waitFor polls
 * until the asynchronous work has landed. The checks come from two sides: the repositories show
 * what the device still holds, and a direct request to TestBackend shows what the server still
 * accepts.
 */
package nz.co.dravonia.app.ui.welcome.signout

import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.inject.AppComponent
import app.profile.settings.SettingsFragment
import app.repository2.LoggedIn
import app.repository2.LoggedOut
import app.repository2.LoginStatusRepository
import app.repository2.TokenRepository
import app.repository2.UserInfoRepositoryImpl
import kotlinx.coroutines.runBlocking
import nz.co.dravonia.app.CoreApplication
import nz.co.dravonia.app.R
import nz.co.dravonia.app.ui.main.MainActivity
import nz.co.dravonia.app.ui.main.SignedInStart
import nz.co.dravonia.app.ui.welcome.AuthenticationActivity
import nz.co.dravonia.app.ui.welcome.SplashActivity
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import start.TestBackend

/**
 * A signed-in user opens the drawer, taps Log out and picks "Log out and forget me"; the app signs out with the
 * server (which then refuses the session's refresh token), forgets the session and goes back through the splash to the
 * landing page, the user's stored row gone. A dismissed sheet and Lock keep the session.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CoreApplication::class)
class SignOutJobTest {
    @After
    fun clearQueuedWork() = SignedInStart.clearQueuedWork()

    @Test
    fun logOutFromTheDrawerReturnsToTheLandingPage() {
        val main = SignedInStart.launch(SignedInStart.user()) as MainActivity
        val graph = ApplicationProvider.getApplicationContext<CoreApplication>().generatedComponent() as AppComponent
        val session = graph.loginStatusRepositoryProvider.get() as LoginStatusRepository
        // The token is kept now because the session holds none after sign-out, as the check below
        // the landing page shows, and the final request needs it.
        val refreshToken = session.getToken()!!.refreshToken
        val users = graph.userInfoRepository.get() as UserInfoRepositoryImpl
        // Waiting until the row exists means the later null check proves the row was deleted, not
        // that it was never written.
        SignedInStart.waitFor("the user's row stored") { runBlocking { users.fetchUserInfo() } != null }
        val settings = SignedInStart.openSettings(main)

        // Each logOutSheet call taps the row again and opens a new sheet, so the dismissed sheet
        // plays no part in the next choice.
        logOutSheet(settings).cancel()
        rowWithText(logOutSheet(settings).window!!.decorView, "Lock")!!.performClick()
        // Lock shows itself only by starting another activity from main, so the wait is on main's
        // next started activity.
        SignedInStart.waitFor("the lock to open the sign-in") { shadowOf(main).nextStartedActivity != null }
        assertTrue(session.getSessionState() is LoggedIn)

        rowWithText(logOutSheet(settings).window!!.decorView, "Log out and forget me")!!.performClick()
        // Forget-me finishes main before anything else can be checked, and the chain below is
        // followed from there.
        SignedInStart.waitFor("the main screen to close") { main.isFinishing }

        val splash = SignedInStart.follow(main, SplashActivity::class.java)
        val landing = SignedInStart.follow(splash, AuthenticationActivity::class.java)
        // The `== true` treats a button that is not yet inflated (null) the same as a hidden one.
        SignedInStart.waitFor("the landing page", shown = { SignedInStart.texts(landing.window.decorView) }) {
            landing.findViewById<View>(R.id.btn_signin)?.isShown == true
        }
        assertTrue(session.getSessionState() is LoggedOut)
        assertNull(session.getToken())
        assertNull(runBlocking { (graph.tokenRepository.get() as TokenRepository).getToken() })
        // The device keeps no user: the stored user row is gone.
        assertNull(runBlocking { users.fetchUserInfo() })
        // A bare OkHttpClient posts a refresh_token grant straight to the test backend, so the
        // answer does not depend on any app state.
        val refresh = OkHttpClient().newCall(Request.Builder().url(TestBackend.get().url() + "connect/token")
            .post(FormBody.Builder().add("grant_type", "refresh_token").add("refresh_token", refreshToken).build()).build()).execute()
        // The status 400 shows that the server refuses the refresh token saved before sign-out.
        // The `use` call closes the response.
        assertEquals(400, refresh.use { it.code })
    }

    /** Taps the settings' Log out row; the sheet of choices it shows. */
    private fun logOutSheet(settings: SettingsFragment): Dialog {
        settings.requireView().requireViewById<View>(R.id.cl_log_out).performClick()
        var sheet: Dialog? = null
        SignedInStart.waitFor("the log-out sheet") {
            // After a cancel, getLatestDialog can still return the old, dismissed sheet, so only a
            // dialog that is showing counts.
            sheet = ShadowDialog.getLatestDialog()?.takeIf(Dialog::isShowing)
            sheet != null
        }
        return sheet!!
    }

    /**
     * This is a depth-first search that returns the first TextView whose whole text equals the
     * given text, so "Lock" does not match "Lock screen". It returns that TextView itself, not its
     * parent row.
     */
    private fun rowWithText(view: View, text: String): View? {
        if (view is TextView && view.text.toString() == text) return view
        // The `let { return it }` stops the search at the first match in child order.
        if (view is ViewGroup) for (i in 0 until view.childCount) rowWithText(view.getChildAt(i), text)?.let { return it }
        return null
    }
}
