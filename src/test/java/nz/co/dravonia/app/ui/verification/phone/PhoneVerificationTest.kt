package nz.co.dravonia.app.ui.verification.phone

import nz.co.dravonia.app.CoreApplication
import nz.co.dravonia.app.ui.main.MainActivity
import nz.co.dravonia.app.ui.main.SignedInStart
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import phoneverification.PhoneVerificationFragment
import phoneverification.PhoneVerificationFragment2

/**
 * Job 24: from the drawer's settings, Verify phone number takes a number, the backend sends a code to it by SMS (its
 * outbox), the code entered verifies the number and the screen closes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CoreApplication::class)
class PhoneVerificationTest {
    @After
    fun clearQueuedWork() = SignedInStart.clearQueuedWork()

    @Test
    fun numberVerifiedWithTheTextedCode() {
        val account = SignedInStart.user()
        val main = SignedInStart.launch(account) as MainActivity
        SignedInStart.openSettings(main).binding.clVerifyPhoneNumber.performClick()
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
