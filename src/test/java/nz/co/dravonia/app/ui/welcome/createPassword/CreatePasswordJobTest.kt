/*
 * Signs up an account on the test backend and asks the app's API service for a reset, so the
 * backend issues a temporary password. The user then signs in with that password from the landing
 * page, and the test expects the sign-in to lead to the create-password screen. Once the new
 * password is entered twice, the test waits for that screen to finish. It then checks the toast,
 * the account's stored password and flag, and the emptied sign-in field after the result is passed
 * back.
 */
package nz.co.dravonia.app.ui.welcome.createPassword

import android.view.View
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import app.inject.AppComponent
import app.network.CeloApiService
import kotlinx.coroutines.runBlocking
import nz.co.dravonia.app.CoreApplication
import nz.co.dravonia.app.R
import nz.co.dravonia.app.infrastructure.models.request.ResetPasswordRequest
import nz.co.dravonia.app.ui.main.SignedInStart
import nz.co.dravonia.app.ui.welcome.signin.SignInActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import start.Accounts
import start.AppStart
import start.SignedInUser
import start.TestBackend

/**
 * The user signs in with the temporary password a reset mailed them; the app asks for a new password,
 * the server keeps it, and the sign-in form is back, emptied, for the new password.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CoreApplication::class)
class CreatePasswordJobTest {
    @Test
    fun theTemporaryPasswordIsReplacedByTheUsersOwn() {
        Accounts.signUp("ana.ward@example.org", "Night-shift-7")
        val graph = ApplicationProvider.getApplicationContext<CoreApplication>().generatedComponent() as AppComponent
        // Calls the API directly rather than through the forgot-password screen; runBlocking
        // returns only after the call ends, so the code exists before it is read.
        runBlocking { (graph.apiService.get() as CeloApiService).resetPassword(ResetPasswordRequest("ana.ward@example.org")) }
        // The last code the store sent to this address is the temporary password used to sign in.
        val temporary = TestBackend.get().store.lastCodeSentTo("ana.ward@example.org")

        val landing = AppStart.launch()
        landing.requireViewById<View>(R.id.btn_signin).performClick()
        val signIn = SignedInStart.follow(landing, SignInActivity::class.java)
        signIn.requireViewById<EditText>(R.id.sign_in_email).setText("ana.ward@example.org")
        signIn.requireViewById<EditText>(R.id.sign_in_password).setText(temporary)
        signIn.requireViewById<View>(R.id.sign_in_button).performClick()

        val create = SignedInStart.follow(signIn, CreatePasswordActivity::class.java)
        // The view may not be inflated yet, so a null from findViewById counts as not shown.
        SignedInStart.waitFor("the new-password form") { create.findViewById<View>(R.id.create_pw_button)?.isShown == true }
        create.requireViewById<EditText>(R.id.auth_side_password_input).setText("Quiet-ward-42")
        create.requireViewById<EditText>(R.id.confirm_new_pw).setText("Quiet-ward-42")
        create.requireViewById<View>(R.id.create_pw_button).performClick()

        // Finishing the screen is the sign that the save went through; the toast and the account
        // are checked after it.
        SignedInStart.waitFor("the password to be saved") { create.isFinishing }
        assertEquals("Password saved", ShadowToast.getTextOfLatestToast())
        val account = TestBackend.get().store.accountByEmail("ana.ward@example.org")
        assertEquals("Quiet-ward-42", account.password)
        // After the save, the account no longer carries the flag that forces a new password.
        assertFalse(account.forceCreatePassword)
        // Passes the create screen's result back to the sign-in screen, which empties its password
        // field in response.
        SignedInUser.returnResult(create, signIn)
        assertEquals("", signIn.requireViewById<EditText>(R.id.sign_in_password).text.toString())
    }
}
