package app.repository2

import app.data.ConversationEntity
import app.database.ConversationRepository

/**
 * The signed-in user's own conversation: the self chat, the one conversation whose participant
 * entry is the user alone. UserInfoRepositoryImpl.updateParticipantInfo rewrites the user's name and
 * picture in it; null when no self chat is stored (the first one is taken when several are).
 */
suspend fun ConversationRepository.getConversation(): ConversationEntity? =
    loadSelfChatConversations().firstOrNull()
