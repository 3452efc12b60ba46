/*
 * Suspend lambda that sends the accept-or-decline flag for the view model's conversation
 * invitation through its rest adapter and returns that call's result.
 */
package app.conversation4

import nz.co.dravonia.app.infrastructure.models.request.ConversationInvitationUpdate

class InvitationUpdateContinuation(
    private val viewModel: InviteViewModel,
    private val isAccept: Boolean,
) : suspend () -> Any? {

    override suspend fun invoke(): Any? {
        return viewModel.restAdapter.updateConversationInvitation(
            viewModel.conversationId,
            ConversationInvitationUpdate(isAccept),
        )
    }
}
