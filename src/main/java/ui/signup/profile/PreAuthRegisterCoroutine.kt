/*
 * Sends the registration request to the pre-auth adapter's registerInterested call;
 * TrackRegionCoroutine runs it inside safeApiCall.
 */
package ui.signup.profile

import nz.co.dravonia.app.infrastructure.models.request.RegisterUserRequest

class PreAuthRegisterCoroutine(
        private val registerUser: RegisterUserRequest,
        private val viewModel: ProfileCreateViewModel
) {
        suspend operator fun invoke() {
            viewModel.preAuthAdapter.registerInterested(registerUser)
        }
}
