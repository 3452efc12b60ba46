/*
 * Holds the verificationId from an email verification reply, matched by property name.
 */
package nz.co.dravonia.app.infrastructure.models.response

data class EmailVerificationResponse(
    val verificationId: String,
)
