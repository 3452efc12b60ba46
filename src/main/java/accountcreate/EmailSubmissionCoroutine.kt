/*
 * Runs one email verification request and reports the outcome. safeApiCall returns Right or Left.
 * Either way an analytics event with the success flag is logged first. A Right builds the
 * registration request and posts it as a navigation event. A Left posts an ErrorState holding the
 * failure.
 */
package accountcreate

import androidx.core.os.bundleOf
import app.either.Left
import app.either.Right
import app.chat.externalchat.OneShotValue
import nz.co.dravonia.app.infrastructure.models.request.RegisterUserRequest
import nz.co.dravonia.app.infrastructure.models.response.EmailVerificationResponse
import nz.co.dravonia.app.infrastructure.utils.AnalyticsEvent
import nz.co.dravonia.app.infrastructure.utils.AnalyticsParam
import nz.co.dravonia.app.infrastructure.utils.safeApiCall
import app.analytics.AnalyticsTracker

class EmailSubmissionCoroutine(private val viewModel: EmailInputViewModel, private val email:String,private val password: String) : suspend () -> Unit {
    override suspend operator fun invoke() {
        // invoke the server to verify email, and if valid go to next step
        val verifyEmailResponse = safeApiCall(EmailVerificationRequestCoroutine(viewModel,email))
        // analytics
        (viewModel.analytics as AnalyticsTracker).logEvent(AnalyticsEvent.EMAIL_SUBMITTED, bundleOf(AnalyticsParam.FLOW.id to "signing_up").apply {
            putString(AnalyticsParam.SUCCESS.id, (verifyEmailResponse is Right).toString())
            putString(AnalyticsParam.IS_RESENDING.id, false.toString())
        })
        // update view
        if (verifyEmailResponse is Right) {
            // The request starts from RegisterUserRequest defaults. Only email, password and the
            // server's verificationId are filled here. The observer adds the country code before
            // navigating.
            val registerUserRequest = RegisterUserRequest().copy(email= email,password=password, verificationId =(verifyEmailResponse.value as EmailVerificationResponse).verificationId)
            viewModel.registerUserEvent.value = OneShotValue(RegisterUserNavigationEvent(registerUserRequest))
        } else if (verifyEmailResponse is Left) {
            // The throwable decides the message the observer shows: a network message for
            // IOException, otherwise one derived from the error.
            viewModel.emailValidationState.value = ErrorState(verifyEmailResponse.value as Throwable)
        }
    }
}
