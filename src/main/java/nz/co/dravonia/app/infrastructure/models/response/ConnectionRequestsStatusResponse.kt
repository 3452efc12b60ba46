/*
 * Carries one flag telling whether connection requests have been seen.
 */
package nz.co.dravonia.app.infrastructure.models.response

data class ConnectionRequestsStatusResponse(
    val connectionRequestSeen: Boolean
)
