/*
 * Holds the token from an email code verification reply, matched by property name.
 */
package nz.co.dravonia.app.infrastructure.models.response

data class EmailCodeVerificationResponse(
    val token: String,
)
