/*
 * Loads the invite screen's conversation and shows ViewStateEmpty when the repository returns
 * null. Otherwise it runs the conversation through resetInviteUri and stores its name and isCase
 * result on the view model. It then publishes a view state built from the invitation URI and the
 * group, allowAll and current-user admin flags.
 */
package app.conversation4

import app.consent.state.ViewStateEmpty

internal suspend fun InviteViewModel.loadConversation() {
    val fetched = conversationRepository.getOrFetchConversation(conversationId)
    if (fetched == null) {
        this.setState(ViewStateEmpty.instance)
        return
    }
    val conversation = this.resetInviteUri(fetched)
    this.lastInviteUri = conversation.name
    this.isAdmin = conversation.isCase()
    val group = conversation.isGroup()
    val invitation = conversation.invitation
    var allowAll = invitation != null && invitation.allowAll
    val uriInvitation = conversation.invitation
    var invitationUrl = uriInvitation?.uri
    val currentUser = conversation.currentUser
    // A missing current user counts as not an administrator.
    var isAdministrator = currentUser != null && currentUser.isAdmin
    this.setState(
        ConversationInviteViewState(
            invitationUrl,
            group,
            allowAll,
            isAdministrator,
        )
    )
}
