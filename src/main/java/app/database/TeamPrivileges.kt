package app.database

import app.data.ConversationEntity
import kotlinx.coroutines.runBlocking
import nz.co.dravonia.app.infrastructure.models.ConversationType
import nz.co.dravonia.app.infrastructure.models.Participant

/**
 * Takes away what [userId] held in the stored conversations as a member of team [teamId]. In each
 * chat the user takes part in as that team's member, the user's own participant entry loses the
 * team, and the chat becomes a chat with another team: the type the conversation mapper gives when
 * the user's own participant has no team id. Blocking: callers run it off the main thread (the
 * team repository calls it on the io scheduler).
 */
fun ConversationRepository.removeTeamPrivileges(teamId: String, userId: String) = runBlocking {
    val updated = fetchConversations(ConversationType.ChatAsTeamMember.ordinal).mapNotNull { conversation ->
        val participants = conversation.participantIds ?: return@mapNotNull null
        val isTeamMember = { it: Any? -> it is Participant && it.userId == userId && it.teamId == teamId }
        if (participants.none(isTeamMember)) return@mapNotNull null
        ConversationEntity(
            conversation.conversationId,
            conversation.title,
            conversation.createdOnUtc,
            conversation.sortDate,
            conversation.lastMessage,
            conversation.lastMessageId,
            participants.map { if (isTeamMember(it)) (it as Participant).copy(teamId = null) else it },
            conversation.isPinned,
            conversation.unreadMessageIds,
            conversation.lastModifiedOnUtc,
            conversation.conversationState,
            conversation.unreadCount,
            ConversationType.ChatWithOtherTeam,
            conversation.isArchived,
            conversation.isMentioned,
            conversation.invitation,
            conversation.members,
            conversation.metadata,
            conversation.owner,
            conversation.lastModifiedBy,
        )
    }
    if (updated.isNotEmpty()) upsertAll(updated)
}
