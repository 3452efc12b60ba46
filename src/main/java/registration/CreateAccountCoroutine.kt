/*
 * Registers a user by sending the request to the view model's preAuthAdapter.
 */
package registration

import nz.co.dravonia.app.infrastructure.models.request.RegisterUserRequest

internal suspend fun RegisterUserViewModel.createAccountCoroutine(request: RegisterUserRequest) =
        preAuthAdapter.registerUser(request)
