package nz.co.dravonia.app.ui.verification.phone

import androidx.test.core.app.ApplicationProvider
import app.inject.AppComponent
import app.repository2.LoginStatusRepository
import backend.Store
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import nz.co.dravonia.app.CoreApplication
import nz.co.dravonia.app.infrastructure.models.Token
import nz.co.dravonia.app.ui.main.MainActivity
import nz.co.dravonia.app.ui.main.SignedInStart
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.AppStart
import phoneverification.PhoneVerificationFragment
import phoneverification.PhoneVerificationFragment2

/**
 * The drawer's settings offer Verify phone number to a user whose phone is unconfirmed (the token's prompt);
 * it takes a number, the backend sends a code to it by SMS (its outbox), the code entered verifies the number and the
 * screen closes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CoreApplication::class)
class PhoneVerificationTest {
    @After
    fun clearQueuedWork() = SignedInStart.clearQueuedWork()

    @Test
    fun numberVerifiedWithTheTextedCode() {
        val account = SignedInStart.user()
        // The app was opened before the sign-in (its signed-out start is over); the sign-in keeps the token it was issued
        // (SignInHandler: the session's refreshToken), whose claims the drawer reads.
        AppStart.launch()
        val graph = ApplicationProvider.getApplicationContext<CoreApplication>().generatedComponent() as AppComponent
        val tokens = SignedInStart.store.issueTokens(account)
        runBlocking(Dispatchers.IO) {
            (graph.loginStatusRepositoryProvider.get() as LoginStatusRepository).refreshToken(Token(tokens["access_token"].asString,
                Store.ACCESS_TOKEN_SECONDS, "Bearer", tokens["refresh_token"].asString, createTime = System.currentTimeMillis()))
        }
        val main = SignedInStart.launch(account) as MainActivity
        val settings = SignedInStart.openSettings(main).binding
        SignedInStart.waitFor("the verify-phone row") { settings.clVerifyPhoneNumber.isShown }
        assertEquals("Optional", settings.verifyPhoneStatus.text.toString())
        settings.clVerifyPhoneNumber.performClick()
        val screen = SignedInStart.follow(main, PhoneVerificationActivity::class.java)

        val numberPage = screen.supportFragmentManager.fragments.filterIsInstance<PhoneVerificationFragment2>().single()
        val prefix = numberPage.binding.callingPrefix.text.toString()
        numberPage.binding.mobileNumber.setText("211234567")
        numberPage.binding.sendButton.performClick()

        var codePage: PhoneVerificationFragment? = null
        SignedInStart.waitFor("the code page") {
            codePage = screen.supportFragmentManager.fragments.filterIsInstance<PhoneVerificationFragment>().firstOrNull()
            codePage?.view != null
        }
        val code = SignedInStart.store.lastCodeSentTo("$prefix 211234567")
        codePage!!.binding.verificationCode.setText(code)
        codePage!!.binding.verifyCode.performClick()

        SignedInStart.waitFor("the screen to close") { screen.isFinishing }
        assertTrue(account.phoneConfirmed)
        assertEquals("211234567", account.phoneNumber)
    }
}
