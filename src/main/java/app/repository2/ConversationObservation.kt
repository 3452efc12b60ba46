package app.repository2

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.data.ConversationEntity
import app.database.ConversationDao2
import app.database.ConversationLoader5
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import nz.co.dravonia.app.infrastructure.models.Conversation
import nz.co.dravonia.app.infrastructure.models.Participant
import nz.co.dravonia.app.infrastructure.models.domain.ConversationDomainMapperKt

/**
 * The stored conversation [conversationId] as a flow, read again whenever the ConversationEntity
 * table changes (the conversation screen observes it: ConversationViewModel); nothing is emitted
 * while the conversation is not stored, and an unchanged conversation is not emitted twice. Built
 * like ConversationSyncManager.observeConversations, with the single-conversation query of the
 * DAO's fetchConversation; the repository must be ConversationRepositoryImpl over the graph's
 * local data source, or the casts throw.
 */
fun ConversationRepository.observeConversation(conversationId: String): Flow<Conversation> {
    val dao = ((this as ConversationRepositoryImpl).conversationLocalDatasource as app.conversation.ConversationChangeRepository).conversationDao as ConversationDao2
    // The id is bound as a value, never joined into the SQL text.
    val query = RoomSQLiteQuery.acquire("SELECT * from ConversationEntity WHERE conversation_id = ?", 1)
    query.bindString(1, conversationId)
    val entities = CoroutinesRoom.createFlow(dao.database, false, arrayOf("ConversationEntity"), ConversationLoader5(dao, query))
    return entities
        .map { it as ConversationEntity? }
        .filterNotNull()
        .map { ConversationDomainMapperKt.toDomainModel(it) }
        .distinctUntilChanged()
}

/** The participants of the stored conversation [conversationId], as they change; none while it has no list. */
fun ConversationRepository.observeParticipants(conversationId: String): Flow<List<Participant>> =
    observeConversation(conversationId)
        .map { it.participants.orEmpty() }
        .distinctUntilChanged()
