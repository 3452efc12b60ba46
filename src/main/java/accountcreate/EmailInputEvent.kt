package accountcreate

/**
 * User event of the email input screen, handled by EmailInputViewModel.handleEvent.
 */
sealed class EmailInputEvent

/** The email text changed; empty tells whether the field is now empty. */
data class EmailChangedEvent(val empty: Boolean) : EmailInputEvent()

/** The next button was pressed with the entered email (and password). */
data class EmailSubmitEvent(val email: String, val password: String) : EmailInputEvent()
