/*
 * Drives EmailVerificationViewModel with an OnboardApi that records each code check and resend and
 * answers with fixed ids. After each event it idles the main looper so the launched calls finish.
 * A confirmed code sends the user on to account creation, with the returned token copied into the
 * registration request. A resend swaps in the new verification id for later checks, and a second
 * resend too soon yields a CodeTimeout event instead of another request.
 */
package signup.verification

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.analytics.AnalyticsTracker
import app.network.OnboardApi
import nz.co.dravonia.app.infrastructure.models.request.EmailCodeVerificationRequest
import nz.co.dravonia.app.infrastructure.models.request.EmailVerificationRequest
import nz.co.dravonia.app.infrastructure.models.request.RegisterUserRequest
import nz.co.dravonia.app.infrastructure.models.response.EmailCodeVerificationResponse
import nz.co.dravonia.app.infrastructure.models.response.EmailVerificationResponse
import nz.co.dravonia.app.infrastructure.models.response.RegisterUserResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Confirm email with code: the code is checked with the verification id, and the token goes on to profile creation. */
@RunWith(RobolectricTestRunner::class)
class EmailVerificationViewModelTest {
    private val resent = mutableListOf<EmailVerificationRequest>()
    private val confirmed = mutableListOf<EmailCodeVerificationRequest>()
    /**
     * Only verifyEmail and verifyEmailCode are expected; the registration calls throw.
     */
    private val api = object : OnboardApi {
        override suspend fun verifyEmail(request: EmailVerificationRequest): EmailVerificationResponse {
            resent += request
            return EmailVerificationResponse("ver-2")
        }
        override suspend fun verifyEmailCode(request: EmailCodeVerificationRequest): EmailCodeVerificationResponse {
            confirmed += request
            return EmailCodeVerificationResponse("tok-9")
        }
        override suspend fun registerInterested(request: RegisterUserRequest) = error("not called")
        override suspend fun registerUser(request: RegisterUserRequest): RegisterUserResponse = error("not called")
    }
    /**
     * ver-1 is the id the first code check must carry until a resend replaces it.
     */
    private val user = RegisterUserRequest(email = "ana@ward.example.org", password = "s3cret!", verificationId = "ver-1")
    private val viewModel = EmailVerificationViewModel(user, api, AnalyticsTracker(ApplicationProvider.getApplicationContext<Context>()))
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun confirmedCodeLeadsToAccountCreationWithTheToken() {
        viewModel.onEvent(ConfirmEmailSelected("123456"))
        idle()

        assertEquals(listOf(EmailCodeVerificationRequest("ana@ward.example.org", "123456", "ver-1")), confirmed)
        // The event holds the original request with only the token changed to the one the check
        // returned.
        assertEquals(NavigateToCreateAccount(user.copy(token = "tok-9")), viewModel.navigationEvents.value!!.take())
    }

    @Test
    fun resendReplacesTheVerificationIdAndASecondResendMustWait() {
        viewModel.onEvent(ResendCodeClicked.INSTANCE)
        idle()
        viewModel.onEvent(ResendCodeClicked.INSTANCE)
        // The second click's event is read without idling first, and it is a wait, not a call.
        val wait = viewModel.navigationEvents.value!!.take() as CodeTimeout
        viewModel.onEvent(ConfirmEmailSelected("654321"))
        idle()

        assertEquals(listOf(EmailVerificationRequest("ana@ward.example.org")), resent)
        // The assertion accepts 29 or 30, so a second ticking by between the clicks doesn't fail
        // it.
        assertTrue(wait.secondsRemaining in 29..30)
        assertEquals("ver-2", confirmed.single().verificationId)
    }
}
