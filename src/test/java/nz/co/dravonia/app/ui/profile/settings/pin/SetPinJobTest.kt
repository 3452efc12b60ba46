package nz.co.dravonia.app.ui.profile.settings.pin

import android.os.Looper.getMainLooper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import nz.co.dravonia.app.CoreApplication
import nz.co.dravonia.app.R
import nz.co.dravonia.app.ui.welcome.biometric.EnableBiometricActivity
import nz.co.dravonia.app.ui.welcome.signin.SignInActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.Accounts
import start.AppStart
import start.SignedInUser
import start.TestBackend

/**
 * Jobs 6 and 8: after signing in, the user sets the app's PIN on its keypad (typed twice); the server keeps it for
 * this device; the fingerprint opt-in comes next, and "Not now" ends the PIN set-up.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CoreApplication::class)
class SetPinJobTest {
    @Test
    fun theNewPinTypedTwiceIsKeptForTheDevice() {
        Accounts.signUp("ana.ward@example.org", "Night-shift-7")
        val landing = AppStart.launch()
        landing.requireViewById<TextView>(R.id.btn_signin).performClick()
        shadowOf(getMainLooper()).idle()
        val signIn = Robolectric.buildActivity(SignInActivity::class.java, shadowOf(landing).nextStartedActivity).setup().get()
        shadowOf(getMainLooper()).idle()
        signIn.requireViewById<EditText>(R.id.sign_in_email).setText("ana.ward@example.org")
        signIn.requireViewById<EditText>(R.id.sign_in_password).setText("Night-shift-7")
        signIn.requireViewById<TextView>(R.id.sign_in_button).performClick()
        val setPin = Robolectric.buildActivity(SetPINActivity::class.java, waitFor { shadowOf(signIn).nextStartedActivity }).setup().get()
        shadowOf(getMainLooper()).idle()

        type(setPin, "1357")
        type(setPin, "1357")

        assertEquals(listOf("1357"), waitFor {
            TestBackend.get().store.pinsOf(TestBackend.get().store.accountByEmail("ana.ward@example.org").userId).takeIf { it.isNotEmpty() }
        })

        // The fingerprint opt-in comes next; "Not now" closes it and the PIN set-up.
        val optIn = SignedInUser.next(setPin)!!
        assertEquals(EnableBiometricActivity::class.java, optIn.javaClass)
        assertTrue(SignedInUser.shownTexts(optIn.window.decorView).contains("Enable biometric login"))
        optIn.requireViewById<View>(R.id.biometric_skip_button).performClick()
        SignedInUser.returnResult(optIn, setPin)
        assertTrue(setPin.isFinishing)
    }

    /** Taps the keypad's keys of [digits] (keys 1-9, then 0 on the bottom row). */
    private fun type(screen: android.app.Activity, digits: String) {
        val keys = intArrayOf(R.id.key_button_11, R.id.key_button_1, R.id.key_button_2, R.id.key_button_3, R.id.key_button_4,
            R.id.key_button_5, R.id.key_button_6, R.id.key_button_7, R.id.key_button_8, R.id.key_button_9)
        for (digit in digits) {
            val key = screen.requireViewById<View>(keys[digit - '0'])
            assertTrue("the key of $digit is shown", key.isShown)
            key.performClick()
            shadowOf(getMainLooper()).idle()
        }
    }

    private fun <T> waitFor(check: () -> T?): T {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(getMainLooper()).idle()
            val value = check()
            if (value != null || System.currentTimeMillis() > end) {
                assertNotNull(value)
                return value!!
            }
            Thread.sleep(20)
        }
    }
}
