/*
 * Implements the conversation list interactor on top of a conversation repository, login and
 * network status sources and a change repository. Observation builds a Room flow straight from the
 * DAO, reached through casts on the repository, and maps rows to domain conversations. Saving and
 * refreshing delegate to pin and unpin, and syncing calls the remote sync only when online and
 * logged in. The pendingIds list and its lock are shared state that separate sync steps add to,
 * read and clear.
 */
package sync

import android.content.Context
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.auth2.ConversationListInteractor
import app.conversation6.ConversationChangeRepository
import app.database.ConversationListQuery
import app.database.DEFAULT_CONVERSATION_TYPE
import kotlinx.coroutines.flow.map
import app.repository2.ConversationRepository
import app.repository2.ConversationRepositoryImpl
import app.repository2.LoggedIn
import app.repository2.LoginStatusRepository
import app.repository2.NetworkStatusMonitor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import nz.co.dravonia.app.infrastructure.models.Conversation
import app.data.ConversationEntity
import app.database.ConversationDao2
import converters.Converters
import nz.co.dravonia.app.infrastructure.models.domain.ConversationDomainMapperKt

public class ConversationSyncManager(
    public val context: Context,
    public val conversationRepo: ConversationRepository,
    public val loginStatusRepository: LoginStatusRepository,
    public val networkStatusRepository: NetworkStatusMonitor,
    public val conversationChangeRepo: ConversationChangeRepository,
) : ConversationListInteractor {
    private val stateFlow by lazy {
        MutableStateFlow<List<Conversation>>(emptyList())
    }
    /**
     * Conversation ids queued for sync steps: the pending step removes the first one, and the hide
     * step checks all of them and then clears the list.
     */
    public val pendingIds: ArrayList<String> = ArrayList()

    /** Held while a sync step adds to, reads or clears [pendingIds], so two steps don't run at once. */
    public val syncLock: kotlinx.coroutines.sync.Mutex = kotlinx.coroutines.sync.Mutex()

    override fun observeConversations(channelId: String): Flow<List<Conversation>> {
        // Each cast throws ClassCastException if the repository, its datasource or the DAO is a
        // different implementation.
        val conversationDao = ((conversationRepo as ConversationRepositoryImpl).conversationLocalDatasource as app.conversation.ConversationChangeRepository).conversationDao as ConversationDao2
        // The second argument is the number of bound arguments, matching the single placeholder.
        val query = RoomSQLiteQuery.acquire(
            "SELECT * FROM ConversationEntity WHERE isHidden = 0 AND conversationType = ?",
            1,
        )
        // The placeholder is bound to the ordinal that Converters gives for the default
        // conversation type, as a long.
        query.bindLong(1, Converters.ordinalOf(DEFAULT_CONVERSATION_TYPE).toLong())
        // false means the query is not run in a transaction, and the table array makes Room re-run
        // it whenever ConversationEntity changes.
        val entities = CoroutinesRoom.createFlow(
            conversationDao.database,
            false,
            arrayOf("ConversationEntity"),
            ConversationListQuery(conversationDao, query),
        )
        // distinctUntilChanged drops a re-run whose mapped list equals the previous one, for
        // example after a write that touches only hidden rows.
        return entities.map { rows -> (rows as List<ConversationEntity>).map { ConversationDomainMapperKt.toDomainModel(it) } }.distinctUntilChanged()
    }

    /**
     * Saving pins the conversation and returns the repository's Result unchanged.
     */
    override suspend fun saveConversation(conversation: Conversation): Result<Unit> {
        return conversationRepo.pinConversation(conversation)
    }

    override suspend fun syncConversation(synConversationId: String) {
        // Both checks must pass; when offline or logged out, the call returns without syncing or
        // reporting anything.
        val networkStatus = networkStatusRepository.isConnected()

        if (networkStatus && loginStatusRepository.getSessionState() is LoggedIn) {
            conversationRepo.syncExternalChat(synConversationId)
        }
    }

    /**
     * Refreshing unpins the conversation rather than fetching it again.
     */
    override suspend fun refreshConversation(conversation: Conversation): Result<Unit> {
        return conversationRepo.unpinConversation(conversation)
    }
}
