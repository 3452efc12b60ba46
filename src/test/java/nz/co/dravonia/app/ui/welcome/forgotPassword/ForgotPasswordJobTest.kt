/*
 * Starts from the landing page with a signed-up account and reaches the forgot-password screen
 * through the sign-in link, following each started activity. The test waits for the submit button
 * to be enabled by the typed address, then for an AlertDialog after the click. It checks the
 * dialog's title, and that the backend outbox's last mail went to this address and carries the
 * account's new password. OK on the dialog finishes the screen.
 */
package nz.co.dravonia.app.ui.welcome.forgotPassword

import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import nz.co.dravonia.app.CoreApplication
import nz.co.dravonia.app.R
import nz.co.dravonia.app.ui.main.SignedInStart
import nz.co.dravonia.app.ui.welcome.signin.SignInActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import start.Accounts
import start.AppStart
import start.TestBackend

/**
 * From the landing page's sign-in, "Forgot password?" takes the user's e-mail; the server mails a temporary
 * password to it and the screen says so; OK closes the screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CoreApplication::class)
class ForgotPasswordJobTest {
    @Test
    fun theResetMailsATemporaryPasswordAndTheScreenSaysSo() {
        Accounts.signUp("ana.ward@example.org", "Night-shift-7")
        val landing = AppStart.launch()
        landing.requireViewById<View>(R.id.btn_signin).performClick()
        val signIn = SignedInStart.follow(landing, SignInActivity::class.java)
        signIn.requireViewById<View>(R.id.forgot_password_link).performClick()
        val forgot = SignedInStart.follow(signIn, ForgotPasswordActivity::class.java)

        forgot.requireViewById<EditText>(R.id.email_input).setText("ana.ward@example.org")
        val send = forgot.requireViewById<TextView>(R.id.forgot_submit_button)
        // The button is enabled after the address is checked, so the test polls rather than
        // clicking at once.
        SignedInStart.waitFor("the e-mail to be accepted") { send.isEnabled }
        send.performClick()

        // The safe cast keeps the wait going while there is no dialog or the latest one is not an
        // AlertDialog.
        SignedInStart.waitFor("the answer") { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Check your email", dialog.requireViewById<TextView>(androidx.appcompat.R.id.alertTitle).text.toString())
        val mail = TestBackend.get().store.outbox.last()
        assertEquals("ana.ward@example.org", mail.to)
        // The mailed code equals the account's stored password: the reset replaced the password
        // with that code.
        assertEquals(mail.code, TestBackend.get().store.accountByEmail("ana.ward@example.org").password)

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        SignedInStart.waitFor("the screen to close") { forgot.isFinishing }
        assertTrue(forgot.isFinishing)
    }
}
