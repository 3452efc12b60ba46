/*
 * Checks the add-primary-email step. Entering an email and choosing next sends one verification
 * request for that address. The verification id from the response is then handed on in a
 * SuccessResult event. A proxy API stands in for the backend and accepts only
 * sendEmailVerification.
 */
package app.profile.email

import android.os.Looper
import app.network.CeloApiService
import nz.co.dravonia.app.infrastructure.models.request.SendEmailVerificationRequest
import nz.co.dravonia.app.infrastructure.models.response.SendEmailVerificationResponse
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy

/** Add / confirm primary email: "next" sends the verification email and hands its id to the confirm step. */
@RunWith(RobolectricTestRunner::class)
class AddPrimaryEmailViewModelTest {
    private val sent = mutableListOf<SendEmailVerificationRequest>()
    /**
     * Records each request and always answers with verification id "v42"; any other method fails
     * the check.
     */
    private val api = Proxy.newProxyInstance(CeloApiService::class.java.classLoader, arrayOf(CeloApiService::class.java)) { _, m, args ->
        check(m.name == "sendEmailVerification") { "unexpected ${m.name}" }
        sent += args[0] as SendEmailVerificationRequest
        SendEmailVerificationResponse("v42")
    } as CeloApiService

    @Test
    fun nextSendsVerificationAndPassesItsId() {
        val viewModel = AddPrimaryEmailViewModel(api)
        viewModel.onEvent(EmailEnteredEvent("ana@ward.nz"))
        viewModel.onEvent(NextSelectedEvent("ana@ward.nz"))
        // Runs the work the view model posted to the main looper before the results are read.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(SendEmailVerificationRequest("ana@ward.nz")), sent)
        // take() reads the pending event; it pairs the entered email with the id "v42" from the
        // response.
        assertEquals(SuccessResult("ana@ward.nz", "v42"), viewModel.events.value!!.take())
        assertEquals(EmailViewState(true, false), viewModel.uiState.value)
    }
}
