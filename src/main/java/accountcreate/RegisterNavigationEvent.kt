package accountcreate

import nz.co.dravonia.app.infrastructure.models.request.RegisterUserRequest

/**
 * One-shot navigation event of the email input screen (EmailInputViewModel.registerUserEvent).
 */
sealed class RegisterNavigationEvent

/** The email was accepted: go on to email confirmation with the request built so far. */
data class RegisterUserNavigationEvent(val registerUser: RegisterUserRequest) : RegisterNavigationEvent()
