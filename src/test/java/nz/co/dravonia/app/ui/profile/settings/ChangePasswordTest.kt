/*
 * Drives the change-password path through the running app: SignedInStart launches a signed-in main
 * screen, the settings' Security row leads to SecuritySettingActivity, and its "Change password"
 * entry leads to ChangePasswordActivity hosting a PasswordFragment. The form is filled twice,
 * first with a confirmation that differs and then with a matching one. After the activity finishes
 * with RESULT_OK, its result is handed back to the security screen, and the test follows each next
 * started activity until a sign-in form appears. Each step waits with SignedInStart.waitFor, so
 * screens and fragments are read only once they are resumed.
 */
package nz.co.dravonia.app.ui.profile.settings

import android.app.Activity
import android.widget.EditText
import android.widget.TextView
import app.account.ui.PasswordFragment
import app.notifications.ProfileSettingsFragment
import nz.co.dravonia.app.CoreApplication
import nz.co.dravonia.app.R
import nz.co.dravonia.app.ui.main.MainActivity
import nz.co.dravonia.app.ui.main.SignedInStart
import nz.co.dravonia.app.ui.profile.settings.changePassword.ChangePasswordActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.AppStart
import start.SignedInUser

/**
 * From the drawer's settings, Security's "Change password" opens the form; a confirmation that does not match
 * is refused, the right one changes the password (the backend's password route), the app goes back to sign-in, and
 * the new password signs in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CoreApplication::class)
class ChangePasswordTest {
    /**
     * Calls SignedInStart.clearQueuedWork after every test, whether it passed or failed.
     */
    @After
    fun clearQueuedWork() = SignedInStart.clearQueuedWork()

    @Test
    fun mismatchRefusedThenNewPasswordSignsIn() {
        val main = SignedInStart.launch(SignedInStart.user()) as MainActivity
        SignedInStart.openSettings(main).binding.clSecurity.performClick()
        val security = SignedInStart.follow(main, SecuritySettingActivity::class.java)
        SignedInStart.waitFor("the security settings") {
            (security.supportFragmentManager.findFragmentById(R.id.fragment_container) as? ProfileSettingsFragment)?.isResumed == true
        }
        SignedInStart.tap(security.window.decorView, "Change password")
        val change = SignedInStart.follow(security, ChangePasswordActivity::class.java)
        lateinit var form: PasswordFragment
        // The form is assigned inside the check, and only when it is the first fragment; reading
        // the lateinit form before this wait passes would throw.
        SignedInStart.waitFor("the change-password form") {
            (change.supportFragmentManager.fragments.firstOrNull() as? PasswordFragment)?.also { form = it }?.isResumed == true
        }
        val binding = form.binding
        // emailInput takes "Password1!", passwordInput takes the new password, and emailInput2
        // (reached through the ForgotPasswordBinding2 cast) takes "New-pass-3", so the two new
        // entries differ and the submit must be refused.
        binding.emailInput.setText("Password1!")
        binding.passwordInput.setText("New-pass-2")
        (binding as app.ui.binding.ForgotPasswordBinding2).emailInput2.setText("New-pass-3")
        // Submit is clicked only once it is enabled, so the refusal that follows comes from the
        // mismatch check and not from a disabled button.
        SignedInStart.waitFor("submit to be enabled") { binding.submitButton.isEnabled }
        binding.submitButton.performClick()
        SignedInStart.waitFor("the mismatch", shown = { SignedInStart.texts(form.requireView()) }) {
            "Passwords don't match" in SignedInStart.texts(form.requireView())
        }

        // Both new entries now read "New-pass-2", while the first field keeps its earlier text.
        binding.passwordInput.setText("New-pass-2")
        binding.emailInput2.setText("New-pass-2")
        binding.submitButton.performClick()
        // isFinishing marks the saved change, and the result code must then be RESULT_OK.
        SignedInStart.waitFor("the change to be saved") { change.isFinishing }
        assertEquals(Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(change).resultCode)
        SignedInUser.returnResult(change, security)

        // Signed out to the sign-in: the new password signs in (on to setting the app's PIN).
        var signIn: Activity = SignedInUser.next(security)!!
        // Walks forward through each started activity until one shows the sign_in_email field; a
        // null from SignedInUser.next ends the walk with an AssertionError naming the screen
        // reached.
        while (signIn.findViewById<EditText>(R.id.sign_in_email) == null) signIn = SignedInUser.next(signIn)
            ?: throw AssertionError("no sign-in reached: ${AppStart.screenOf(signIn)}")
        signIn.requireViewById<EditText>(R.id.sign_in_email).setText("ana@example.org")
        signIn.requireViewById<EditText>(R.id.sign_in_password).setText("New-pass-2")
        signIn.requireViewById<TextView>(R.id.sign_in_button).performClick()
        var next: android.content.Intent? = null
        // The started intent is captured inside the check because Robolectric's
        // nextStartedActivity removes it from the queue, so a second read would return null.
        SignedInStart.waitFor("the sign-in to go on") { org.robolectric.Shadows.shadowOf(signIn).nextStartedActivity?.also { next = it } != null }
        // Comparing the class name string checks the target without starting SetPINActivity.
        assertEquals("nz.co.dravonia.app.ui.profile.settings.pin.SetPINActivity", next!!.component!!.className)
    }
}
