/*
 * Wraps the verifyEmail call as a suspend lambda for safeApiCall, returning its result untyped.
 */
package accountcreate

import nz.co.dravonia.app.infrastructure.models.request.EmailVerificationRequest

class EmailVerificationRequestCoroutine(private val viewModel: EmailInputViewModel, private val email: String) : suspend () -> Any {
    override suspend operator fun invoke(): Any {
        return viewModel.preAuthAdapter.verifyEmail(EmailVerificationRequest(email))
    }
}
