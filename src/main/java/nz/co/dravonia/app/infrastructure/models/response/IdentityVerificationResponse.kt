/*
 * Pairs a nullable token with a non-null list of report strings.
 */
package nz.co.dravonia.app.infrastructure.models.response

data class IdentityVerificationResponse(val token: String?, val reports: List<String>)
