/*
 * Signs in with the registration request's email and password and the given push token, as a
 * non-incoming-link sign-in; a null email or password throws.
 */
package registration

import app.auth2.SignInHandler
import nz.co.dravonia.app.infrastructure.models.request.RegisterUserRequest

internal suspend fun RegisterUserViewModel.registerUserCoroutine(request: RegisterUserRequest, pushToken: String) =
        (signInInteractor as SignInHandler).signIn(
                email = request.email!!,
                password = request.password!!,
                pushToken = pushToken,
                isIncomingLink = false
        )
