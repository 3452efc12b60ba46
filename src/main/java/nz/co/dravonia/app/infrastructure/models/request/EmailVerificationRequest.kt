/*
 * Carries the email address that the verification request is for.
 */
package nz.co.dravonia.app.infrastructure.models.request

data class EmailVerificationRequest (
    val email: String
)
