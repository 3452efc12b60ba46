package app.chat.externalchat

import kotlinx.coroutines.CoroutineScope
import nz.co.dravonia.app.infrastructure.models.Team

/**
 * Opens the one-on-one conversation with a team member: finds or creates it, then hands its id to
 * navigateToConversation. Nothing opens when no id comes back (no contact, or the create failed).
 */
class SendMessageCoroutine(
    private val viewModel: TeamChatViewModel,
    private val member: Team.TeamMember,
    private val navigateToConversation: (String) -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.getOrCreateContactConversationId(member)?.let(navigateToConversation)
    }
}
