/*
 * Pairs a user id with a list of blocked-user entries.
 */
package nz.co.dravonia.app.clean.data.model.response

data class BlockedUsersResponse(val userId: String, val blockedByMe: List<BlockedUser>)
