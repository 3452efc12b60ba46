/*
 * Drives the phone screen directly with Robolectric's activity controller instead of the app's
 * start. A login is stored through the app component's repository, and the screen starts with
 * extras for a user who must verify, coming from the main entry point. The test checks how the
 * send button is enabled by the typed number, then the loading state after the click. A latch is
 * released by OkHttp's dispatcher once the failed call is over, and the main looper is then
 * drained so the views reflect the failure.
 */
package nz.co.dravonia.app.ui.verification.phone

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import app.inject.AppComponent
import app.repository2.LoginStatusRepository
import navigation.EntryPoint
import nz.co.dravonia.app.CoreApplication
import nz.co.dravonia.app.R
import nz.co.dravonia.app.infrastructure.models.Token
import nz.co.dravonia.app.infrastructure.models.UserInfo
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * The phone number screen sends the SMS-code request for the typed number and, the backend being absent,
 * shows the failure and its send button again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CoreApplication::class)
class PhoneVerificationActivityTest {
    @Test
    fun sendCodeShowsLoadingThenFailure() {
        // The app's component gives this test the login repository and the OkHttp client used
        // further down.
        val graph = ApplicationProvider.getApplicationContext<CoreApplication>().generatedComponent() as AppComponent
        val login = graph.loginStatusRepositoryProvider.get() as LoginStatusRepository
        login.login(UserInfo("u1", features = null), Token("access-1", 3600, "Bearer", "refresh-1"))
        val intent = Intent(ApplicationProvider.getApplicationContext(), PhoneVerificationActivity::class.java)
            .putExtra("arg.must-verify", true)
            .putExtra("arg.navigation-source", EntryPoint.MAIN)
        val controller = Robolectric.buildActivity(PhoneVerificationActivity::class.java, intent)
        // setup() takes the activity through create, start and resume, so its views exist and are
        // laid out before the first assertion.
        val screen = controller.setup().get()

        // A user who must verify can't go back; the number starts with New Zealand's prefix.
        assertFalse(screen.backEnabled)
        assertEquals("+64", screen.requireViewById<EditText>(R.id.calling_prefix).text.toString())
        val send = screen.requireViewById<View>(R.id.send_button)
        // With no number typed the button stays disabled; setText below enables it at once.
        assertFalse(send.isEnabled)
        screen.requireViewById<EditText>(R.id.mobile_number).setText("211234567")
        assertTrue(send.isEnabled)

        // The request goes to the absent backend: wait until OkHttp has answered it (failed), then run the result.
        val done = CountDownLatch(1)
        (graph.okHttpClient.get() as OkHttpClient).dispatcher.idleCallback = Runnable { done.countDown() }
        // The idle callback is set before the click, so it catches the dispatcher going idle after
        // this request.
        send.performClick()
        assertEquals(View.VISIBLE, screen.requireViewById<View>(R.id.progress_bar).visibility)
        // INVISIBLE keeps the button's space in the layout while the progress bar shows.
        assertEquals(View.INVISIBLE, send.visibility)
        // await gives false after 10 seconds, which fails the test instead of letting it hang.
        assertTrue(done.await(10, TimeUnit.SECONDS))
        // Runs the work queued on the main looper, where the failed request's result reaches the
        // screen.
        shadowOf(Looper.getMainLooper()).idle()

        // After the failure the progress bar is GONE rather than INVISIBLE.
        assertEquals(View.GONE, screen.requireViewById<View>(R.id.progress_bar).visibility)
        assertEquals(View.VISIBLE, send.visibility)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        // No result was set, so the activity keeps Android's default, RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).resultCode)
    }
}
