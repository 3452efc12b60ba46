package accountcreate

/**
 * State of the email input screen, held in EmailInputViewModel.emailValidationState and drawn by
 * AccountCreateObserver.
 */
sealed class AccountCreateState

/** The email field is filled in (enabled) or empty; the next button follows it. */
data class NextButtonEnabledState(val enabled: Boolean) : AccountCreateState()

/** The email is being verified: progress shows in place of the next button. */
object LoadingState : AccountCreateState()

/** A null error is a failed local email-format check; otherwise the verify request's failure. */
data class ErrorState(val error: Throwable?) : AccountCreateState()
