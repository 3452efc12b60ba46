/*
 * Tests that submitting an email through EmailInputViewModel.handleEvent takes one of two paths. A
 * well-formed address is sent to the onboarding API's verifyEmail, and a registration request is
 * then published that joins the email, the password and the returned verification id. A malformed
 * address sets an error validation state and never reaches the API. A recording OnboardApi stub
 * collects each verification request and answers with a fixed id, while its other methods throw if
 * reached.
 */
package accountcreate

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.analytics.AnalyticsTracker
import app.network.OnboardApi
import app.repository2.DataRegionRepository
import nz.co.dravonia.app.infrastructure.models.request.EmailCodeVerificationRequest
import nz.co.dravonia.app.infrastructure.models.request.EmailVerificationRequest
import nz.co.dravonia.app.infrastructure.models.request.RegisterUserRequest
import nz.co.dravonia.app.infrastructure.models.response.EmailCodeVerificationResponse
import nz.co.dravonia.app.infrastructure.models.response.EmailVerificationResponse
import nz.co.dravonia.app.infrastructure.models.response.RegisterUserResponse
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Enter email to create account: a well-formed email is verified and carried with its verification id to the next step. */
@RunWith(RobolectricTestRunner::class)
class EmailInputViewModelTest {
    /**
     * Records every request verifyEmail receives, in order, so tests can check both what was sent
     * and that nothing was sent.
     */
    private val verified = mutableListOf<EmailVerificationRequest>()
    private val api = object : OnboardApi {
        override suspend fun verifyEmail(request: EmailVerificationRequest): EmailVerificationResponse {
            verified += request
            // Fixed verification id, which the first test expects to appear unchanged in the
            // resulting RegisterUserRequest.
            return EmailVerificationResponse("ver-7")
        }
        // These throw through error, so any call the flow should not make fails the test with an
        // IllegalStateException.
        override suspend fun registerInterested(request: RegisterUserRequest) = error("not called")
        override suspend fun registerUser(request: RegisterUserRequest): RegisterUserResponse = error("not called")
        override suspend fun verifyEmailCode(request: EmailCodeVerificationRequest): EmailCodeVerificationResponse = error("not called")
    }
    /**
     * Region stub with no region and a no-op sync, present only because the view model's
     * constructor needs it.
     */
    private val regions = object : DataRegionRepository {
        override val region: String? = null
        override fun setCeloRegionSync(accessToken: String?) = Unit
    }
    /**
     * JUnit creates a new test instance per test method, so each test gets a fresh view model and
     * an empty recording list.
     */
    private val viewModel = EmailInputViewModel(api, regions, AnalyticsTracker(ApplicationProvider.getApplicationContext<Context>()))

    @Test
    fun validEmailIsVerifiedAndLeadsToConfirmationWithItsVerificationId() {
        viewModel.handleEvent(EmailSubmitEvent("ana@ward.example.org", "s3cret!"))
        // Runs the tasks queued on the main looper, so the verification call and the state updates
        // it triggers finish before the assertions.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(EmailVerificationRequest("ana@ward.example.org")), verified)
        // The expected request pairs the submitted email and password with "ver-7" from the stub.
        assertEquals(RegisterUserRequest(email = "ana@ward.example.org", password = "s3cret!", verificationId = "ver-7"),
            viewModel.registerUserEvent.value!!.take()!!.registerUser)
    }

    @Test
    fun malformedEmailIsRejectedWithoutAskingTheServer() {
        viewModel.handleEvent(EmailSubmitEvent("ana@", "s3cret!"))
        shadowOf(Looper.getMainLooper()).idle()

        // "ana@" has no domain, so it is rejected with ErrorState(null) before any request is
        // built, and verified stays empty.
        assertEquals(ErrorState(null), viewModel.emailValidationState.value)
        assertEquals(emptyList<EmailVerificationRequest>(), verified)
    }
}
