/*
 * Reads conversations by type and refreshes the pinned set. syncPinnedConversations loads every
 * conversation with a pin time, writes back copies with it cleared, then writes the given pinned
 * list. The companion groups conversation types for callers.
 */
package app.database

import androidx.room.Query
import app.dao.BaseDao
import app.data.ConversationEntity
import nz.co.dravonia.app.infrastructure.models.ConversationType

abstract class ConversationRepository : BaseDao<ConversationEntity>() {

    suspend fun loadSelfChatConversations(): List<ConversationEntity> {
        // Passes the enum's ordinal, so a row matches only if the stored column holds ordinals in
        // the same constant order.
        return fetchConversations(ConversationType.SelfChat.ordinal)
    }

    @Query("SELECT * FROM ConversationEntity WHERE conversationType = :type")
    abstract suspend fun fetchConversations(type: Int): List<ConversationEntity>

    // Clears the pin of every currently pinned conversation, then stores the new ones.
    suspend fun syncPinnedConversations(pinned: List<ConversationEntity>) {
        val existing = fetchPinnedConversations()
        val unpinnedEntities = existing.map { entity ->
            // Mask 0x440 keeps participantIds and conversationState; metadata (the pin time) is cleared.
            ConversationEntity.copy(entity, null, null, 0x440)
        }
        // Cleared copies are written before the pinned list, so a conversation that stays pinned
        // ends with its new values; in the reverse order the cleared copy would overwrite them.
        upsertAll(unpinnedEntities)
        upsertAll(pinned)
    }

    @Query("SELECT * from ConversationEntity WHERE pinnedOnUtc IS NOT NULL")
    abstract suspend fun fetchPinnedConversations(): List<ConversationEntity>

    abstract suspend fun fetchConversation(id: String): ConversationEntity?

    abstract suspend fun updateConversationMembers(id: String, members: List<String>)

    companion object {

        @JvmField
        val externalType = ConversationType.External

        @JvmField
        val chatAsMemberType = ConversationType.ChatAsTeamMember

        @JvmField
        val chatTypes = setOf(
            ConversationType.Legacy,
            ConversationType.Chat,
            ConversationType.Group,
            ConversationType.Case,
            ConversationType.SelfChat,
            ConversationType.ChatWithOtherTeam
        )
    }
}
