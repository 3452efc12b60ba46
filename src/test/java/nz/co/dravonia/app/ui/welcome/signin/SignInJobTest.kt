package nz.co.dravonia.app.ui.welcome.signin

import android.app.Dialog
import android.os.Looper.getMainLooper
import android.widget.EditText
import android.widget.TextView
import nz.co.dravonia.app.CoreApplication
import nz.co.dravonia.app.R
import nz.co.dravonia.app.ui.profile.settings.pin.SetPINActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import start.Accounts
import start.AppStart

/**
 * A user who signed up signs in from the landing page with e-mail and password; a wrong
 * password shows the server's refusal (the sign-in's result reaches ShowLoginErrorLambda), the right
 * one goes on to setting the app's PIN (NavigateAfterLoginLambda).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CoreApplication::class)
class SignInJobTest {
    @Test
    fun wrongPasswordIsRefusedAndTheRightOneGoesOnToThePin() {
        Accounts.signUp("ana.ward@example.org", "Night-shift-7")
        val landing = AppStart.launch()
        landing.requireViewById<TextView>(R.id.btn_signin).performClick()
        shadowOf(getMainLooper()).idle()
        val signIn = Robolectric.buildActivity(SignInActivity::class.java, shadowOf(landing).nextStartedActivity).setup().get()
        shadowOf(getMainLooper()).idle()

        signIn.requireViewById<EditText>(R.id.sign_in_email).setText("ana.ward@example.org")
        signIn.requireViewById<EditText>(R.id.sign_in_password).setText("night-shift-7")
        signIn.requireViewById<TextView>(R.id.sign_in_button).performClick()
        val dialog = waitFor { ShadowDialog.getLatestDialog()?.takeIf(Dialog::isShowing) }
        assertEquals("The user name or password is incorrect.", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())

        // The right password signs in: the next step is setting the app's PIN.
        dialog.dismiss()
        signIn.requireViewById<EditText>(R.id.sign_in_password).setText("Night-shift-7")
        signIn.requireViewById<TextView>(R.id.sign_in_button).performClick()
        val next = waitFor { shadowOf(signIn).nextStartedActivity }
        assertEquals(SetPINActivity::class.java.name, next.component!!.className)
        assertTrue(next.getBooleanExtra("extra.is.create.pin", false))
    }

    /** Idles the main looper until [check] gives a value (the sign-in answers on background threads). */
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
