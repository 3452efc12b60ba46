package app.conversation3

import app.repository2.ConversationRepository
import app.repository2.ConversationRepositoryImpl
import nz.co.dravonia.app.infrastructure.models.ConversationMuteOption
import nz.co.dravonia.app.infrastructure.models.rpc.ConversationsMuteStatus
import timber.log.Timber

/**
 * Mutes and unmutes the team conversation [conversationId] that the chat screen shows. The only
 * mute the backend has is a conversation's (api/conversations/mute, the conversation list's
 * muteConversations), so a team's mute here is that of its conversation.
 */
class TeamMuteUpdater(
    private val conversationRepository: ConversationRepository,
    private val conversationId: String,
) {
    /**
     * Toggles the mute of the conversation of team [teamId]: a muted conversation is unmuted
     * (ConversationMuteOption.UNMUTE_VALUE), an unmuted one is muted for the default mute option
     * (OPTION_DEFAULT_INDEX, MuteOption3). Nothing is done when the conversation is not that team's;
     * a failed call is logged.
     */
    suspend fun toggleMute(teamId: String) {
        val conversation = conversationRepository.getOrFetchConversation(conversationId) ?: return
        if (conversation.teamIds?.contains(teamId) != true) return
        // Only the conversation repository of the graph talks to the mute endpoint.
        val repository = conversationRepository as? ConversationRepositoryImpl ?: run {
            Timber.w("toggleMute: no mute for %s", conversationId)
            return
        }
        val interval = if (conversation.isConversationMuted()) {
            ConversationMuteOption.UNMUTE_VALUE
        } else {
            ConversationMuteOption.MuteOption3.minutes
        }
        repository.muteConversations(listOf(ConversationsMuteStatus(conversationId, interval)))
            .onFailure { Timber.e(it, "toggleMute %s", teamId) }
    }
}

/** The team's mute, as the chat screen toggles it from a team conversation. */
object TeamDetailFragment {
    /** Toggles the mute of team [teamId] through [teamUpdater]. */
    suspend fun toggleMute(teamUpdater: TeamMuteUpdater, teamId: String) = teamUpdater.toggleMute(teamId)
}
