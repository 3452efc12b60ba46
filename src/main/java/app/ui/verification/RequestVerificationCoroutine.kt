/*
 * Sends one verification request carrying a fixed package-name string and returns the response
 * unchanged. Exceptions reach the caller, which wraps this call in safeCall.
 */
package app.ui.verification

import nz.co.dravonia.app.infrastructure.models.request.IdentityVerificationRequest
import nz.co.dravonia.app.infrastructure.models.response.IdentityVerificationResponse

class RequestVerificationCoroutine(private val viewModel: IdentityVerificationViewModel) :
  suspend () -> IdentityVerificationResponse {
  override suspend operator fun invoke(): IdentityVerificationResponse {
    return viewModel.restAdapter.verifyIdentity(
        IdentityVerificationRequest("nz.co.dravonia.app")
        )
  }
}
