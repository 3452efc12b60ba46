/*
 * Creates a new PasswordFormState on each call with all five text fields set to empty strings.
 */
package app.account.ui

object EmptyPasswordStateFactory : () -> PasswordFormState {
    override fun invoke(): PasswordFormState = PasswordFormState().apply {
        currentPassword = ""
        newPassword = ""
        confirmPassword = ""
        email = ""
        errorMessage = ""
    }
}
