package app.repository2

import app.connection.ConversationDataSource
import app.connection.ConversationLocalDataSource
import app.connection.LocalMessageDataSource
import app.connection.SocketConnectionDataSource
import app.connection.SyncInfoDataSource
import app.conversation.ConversationChangeRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import nz.co.dravonia.app.infrastructure.models.Conversation
import nz.co.dravonia.app.infrastructure.models.Participant
import nz.co.dravonia.app.infrastructure.models.PatientData
import nz.co.dravonia.app.infrastructure.models.UpdateParticipantRole
import nz.co.dravonia.app.infrastructure.models.domain.PatientDataDomainMapperKt
import nz.co.dravonia.app.infrastructure.models.domain.ConversationDomainMapperKt
import nz.co.dravonia.app.infrastructure.models.domain.ParticipantDomainMapperKt
import nz.co.dravonia.app.infrastructure.models.request.ClearBadgeRequest
import nz.co.dravonia.app.infrastructure.models.response.ConversationResponseModel
import nz.co.dravonia.app.infrastructure.models.rpc.ConversationsMuteStatus
import nz.co.dravonia.app.infrastructure.models.rpc.Message
import reporting.CrashReporter
import timber.log.Timber
import java.util.Date

/**
 * The app's conversations: the local store (the conversation DAO behind the local data source)
 * with the backend's conversation endpoints. A conversation fetched from the backend is stored
 * before it is handed out.
 */
class ConversationRepositoryImpl(
    val networkStatusRepository: NetworkStatusRepository,
    val socketConnectionDataSource: SocketConnectionDataSource,
    val conversationRemoteDatasource: ConversationDataSource,
    val conversationLocalDatasource: ConversationLocalDataSource,
    val loginStatusRepo: LoginStatusRepository,
    val userInfoRepo: UserInfoRepository,
    val messageLocalDataSource: LocalMessageDataSource,
    val syncInfoDataSource: SyncInfoDataSource,
    val analytics: nz.co.dravonia.app.infrastructure.utils.AnalyticsLogger,
    val crashReport: CrashReporter,
    val coroutineScope: CoroutineScope,
) : ConversationRepository, repository.ConversationRepository {

    /**
     * The latest message of a conversation together with the ids of the messages just received
     * from other users (emitted by the message sync on live updates).
     */
    val newMessageEvents: MutableSharedFlow<Pair<Message, List<Long>>> = MutableSharedFlow()

    /** The conversation DAO; the local data source the graph provides holds it. */
    private val conversationDao: app.database.ConversationRepository
        get() = (conversationLocalDatasource as ConversationChangeRepository).conversationDao

    override suspend fun getLocalConversation(conversationId: String): Conversation? =
        conversationDao.fetchConversation(conversationId)?.let { ConversationDomainMapperKt.toDomainModel(it) }

    override suspend fun getOrFetchConversation(conversationId: String): Conversation? {
        getLocalConversation(conversationId)?.let { return it }
        val userId = userInfoRepo.getUserId()
        // A failed fetch is only logged; the caller gets null as for an unknown conversation.
        val fetched = conversationRemoteDatasource.getConversation(conversationId)
            .onFailure { Timber.e(it, "getOrFetchConversation $conversationId") }
            .getOrNull() ?: return null
        val conversation = ConversationDomainMapperKt.toDomainModel(fetched, userId)
        insertConversation(conversation)
        return conversation
    }

    /** The conversation as the backend has it now (LoginRemoteUseCase); the stored copy is left as it is. */
    override suspend fun getConversationRemote(conversationId: String): Result<Conversation> =
        conversationRemoteDatasource.getConversation(conversationId)
            .map { ConversationDomainMapperKt.toDomainModel(it, userInfoRepo.getUserId()) }

    override suspend fun insertConversation(conversation: Conversation) {
        conversationDao.upsert(ConversationDomainMapperKt.toConversationEntity(conversation, userInfoRepo.getUserId()))
    }

    override suspend fun getRemoteParticipant(conversationId: String, userId: String): Participant? =
        conversationRemoteDatasource.getParticipant(conversationId, userId).getOrNull()
            ?.let { ParticipantDomainMapperKt.toDomainModel(it) }

    /** Replaces the participants of the stored conversation; nothing happens when it is not stored. */
    override suspend fun saveParticipants(conversationId: String, participants: List<Participant>) {
        val conversation = getLocalConversation(conversationId) ?: return
        insertConversation(conversation.copy(participants = participants))
    }

    override suspend fun uploadConversationPhoto(conversationId: String, uri: String): Result<Any?> =
        conversationRemoteDatasource.uploadConversationPhoto(conversationId, uri)

    /** The server's copy is stored and returned. */
    override suspend fun createConversation(conversation: Conversation): Result<Conversation> =
        conversationRemoteDatasource.saveConversation(conversation).map {
            ConversationDomainMapperKt.toDomainModel(it, userInfoRepo.getUserId()).also { created ->
                insertConversation(created)
            }
        }

    /** Clears the unread badge of the conversation on the backend, up to now; the server's copy is stored. */
    override suspend fun markConversationAsRead(conversation: Conversation): Result<Unit> {
        val conversationId = conversation.id
            ?: return Result.failure(IllegalArgumentException("Conversation has no id"))
        return conversationRemoteDatasource.fetchConversations(listOf(ClearBadgeRequest(conversationId, Date())))
            .map { storeServerCopies(it) }
    }

    /**
     * Pins the conversation on the backend (the remote data source's closeConversation posts to its
     * pin endpoint; a refusal, such as the pinned limit, comes back as its error); then the server's
     * copy is fetched and stored, so the list shows it pinned.
     */
    override suspend fun pinConversation(conversation: Conversation): Result<Unit> =
        conversationRemoteDatasource.closeConversation(conversation).map { refreshFromServer(conversation.id!!) }

    /** Unpins the conversation on the backend; then the server's copy is fetched and stored. */
    override suspend fun unpinConversation(conversation: Conversation): Result<Unit> =
        runCatching {
            (conversationRemoteDatasource as app.conversation.ConversationRemoteDataSource).restAdapter.unpinConversation(conversation.id!!)
        }.map { refreshFromServer(conversation.id!!) }

    /** Fetches the conversation from the backend and stores it; a failed fetch leaves the stored one. */
    private suspend fun refreshFromServer(conversationId: String) {
        conversationRemoteDatasource.getConversation(conversationId)
            .onSuccess { storeServerCopies(listOf(it)) }
            .onFailure { Timber.e(it, "refreshFromServer $conversationId") }
    }

    /** Stores the conversations as the backend answered them, for the signed-in user. */
    private suspend fun storeServerCopies(conversations: List<ConversationResponseModel>) {
        val userId = userInfoRepo.getUserId()
        conversations.forEach { insertConversation(ConversationDomainMapperKt.toDomainModel(it, userId)) }
    }

    /** Fetches the external chat from the backend and stores it. */
    override suspend fun syncExternalChat(conversationId: String) {
        conversationRemoteDatasource.getConversation(conversationId)
            .onSuccess { insertConversation(ConversationDomainMapperKt.toDomainModel(it, userInfoRepo.getUserId())) }
            .onFailure { Timber.e(it, "syncExternalChat $conversationId") }
    }

    /** A conversation already on the backend (one with an id) is left as it is. */
    override suspend fun ensureConversationExists(conversation: Conversation): Result<Unit> =
        if (conversation.id != null) Result.success(Unit) else createConversation(conversation).map { }

    /** Sends the mute statuses of the conversations to the backend; the server's copies are stored. */
    suspend fun muteConversations(statuses: List<ConversationsMuteStatus>): Result<Unit> =
        conversationRemoteDatasource.getConversationSummaries(statuses).map { storeServerCopies(it) }

    override suspend fun updateNameAndPatientData(conversationId: String, patientData: PatientData?, name: String?): Result<Any?> =
        conversationRemoteDatasource.updateConversation(
            conversationId,
            patientData?.let { PatientDataDomainMapperKt.toRequestModel(it) },
            name,
        ).map { insertConversation(ConversationDomainMapperKt.toDomainModel(it, userInfoRepo.getUserId())) }

    /**
     * The removed participants are dropped and the added ones appended (a participant already
     * stored is kept as it is); nothing happens when the conversation is not stored.
     */
    override suspend fun updateParticipants(conversationId: String, added: List<Participant>, removed: List<Participant>) {
        val conversation = getLocalConversation(conversationId) ?: return
        val removedIds = removed.map { it.userId }.toSet()
        val kept = conversation.participants.orEmpty().filter { it.userId !in removedIds }
        val newOnes = added.filter { participant -> kept.none { it.userId == participant.userId } }
        insertConversation(conversation.copy(participants = kept + newOnes))
    }

    /** Each participant's role goes by its name (a participant without a role sends null). */
    override suspend fun updateParticipantRoles(conversationId: String, participants: List<Participant>): Result<Any?> =
        conversationRemoteDatasource.addParticipants(
            conversationId,
            participants.map { UpdateParticipantRole(it.userId, it.role?.name) },
        ).map { insertConversation(ConversationDomainMapperKt.toDomainModel(it, userInfoRepo.getUserId())) }
}
