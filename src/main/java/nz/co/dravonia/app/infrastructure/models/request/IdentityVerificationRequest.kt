/*
 * Carries the application id for an identity verification request.
 */
package nz.co.dravonia.app.infrastructure.models.request

data class IdentityVerificationRequest (
    val applicationId: String
)
