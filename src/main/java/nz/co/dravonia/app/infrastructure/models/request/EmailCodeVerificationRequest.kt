/*
 * Pairs an email address and a code with a verification id.
 */
package nz.co.dravonia.app.infrastructure.models.request

data class EmailCodeVerificationRequest (
    val email: String,
    val code: String,
    val verificationId: String
)
