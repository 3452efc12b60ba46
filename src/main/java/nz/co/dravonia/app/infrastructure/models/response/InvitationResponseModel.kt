/*
 * Holds an optional uri and an allowAll flag that is true unless given.
 */
package nz.co.dravonia.app.infrastructure.models.response

data class InvitationResponseModel(val uri: String?, val allowAll: Boolean = true)
