package sync

import android.content.Context
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.auth2.ConversationListInteractor
import app.conversation6.ConversationChangeRepository
import app.database.ConversationListCallable
import app.database.DEFAULT_CONVERSATION_TYPE
import app.flow2.Flow2
import app.repository2.ConversationRepository
import app.repository2.ConversationRepositoryImpl
import app.repository2.LoggedIn
import app.repository2.LoginStatusRepository
import app.repository2.NetworkStatusMonitor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import nz.co.dravonia.app.infrastructure.models.Conversation

public class ConversationSyncManager(
    public val context: Context,
    public val conversationRepo: ConversationRepository,
    private val loginStatusRepository: LoginStatusRepository,
    private val networkStatusRepository: NetworkStatusMonitor,
    public val conversationChangeRepo: ConversationChangeRepository,
) : ConversationListInteractor {
    private val stateFlow by lazy {
        MutableStateFlow<List<Conversation>>(emptyList())
    }
    /**
     * Shared mutable list filled and cleared by the two lambdas. ArrayList has no synchronization
     * of its own.
     */
    public val pendingIds: ArrayList<String> = ArrayList()

    override fun observeConversations(channelId: String): Flow<List<Conversation>> {
        // Both casts throw unless the repository is ConversationRepositoryImpl.
        val conversationDao = ((conversationRepo as ConversationRepositoryImpl).conversationLocalDatasource as app.conversation.ConversationChangeRepository).conversationDao
        // One bind argument: only visible conversations of the default type are selected.
        val query = RoomSQLiteQuery.acquire(
            "SELECT * FROM ConversationEntity WHERE isHidden = 0 AND conversationType = ?",
            1,
        )
        query.bindString(1, conversationDao.converters.fromConversationType(DEFAULT_CONVERSATION_TYPE))
        // false means the query runs outside a transaction. The flow re-queries whenever
        // ConversationEntity changes.
        val entities = CoroutinesRoom.createFlow(
            conversationDao.db,
            false,
            arrayOf("ConversationEntity"),
            ConversationListCallable(conversationDao, query),
        )
        // Consecutive identical lists are not re-emitted.
        return Flow2(entities, channelId, 0).distinctUntilChanged()
    }

    override suspend fun saveConversation(conversation: Conversation): Result<Unit> {
        return conversationRepo.markConversationAsRead(conversation)
    }

    override suspend fun syncConversation(synConversationId: String) {
        val networkStatus = networkStatusRepository.isConnected()

        // Does nothing when offline or logged out, without reporting it.
        if (networkStatus && loginStatusRepository.getSessionState() is LoggedIn) {
            conversationRepo.syncExternalChat(synConversationId)
        }
    }

    override suspend fun refreshConversation(conversation: Conversation): Result<Unit> {
        return conversationRepo.ensureConversationExists(conversation)
    }
}
