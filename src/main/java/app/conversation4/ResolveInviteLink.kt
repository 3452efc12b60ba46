/*
 * Passes the given string to the API service's resetInvitation call.
 */
package app.conversation4

class ResolveInviteLink(val viewModel: InviteViewModel, val inviteUri: String) {
    suspend fun run() = viewModel.restAdapter.resetInvitation(inviteUri)
}
