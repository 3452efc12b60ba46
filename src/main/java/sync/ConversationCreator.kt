/*
 * Creates conversations of several kinds (case, chat, group, external, self, team and one-on-one)
 * by building a Conversation locally and passing it through one remote-creation path.
 * buildConversation picks the id, participants and roles. createRemoteConversation adds a
 * ConversationStarted system message and calls saveConversation, which creates the conversation
 * remotely and then stores the server copy locally. After a successful save, any media or patient
 * file is sent as a first message. On a failure that is not an HTTP error, a local placeholder is
 * stored and a sync is requested; each public method then turns the Result into an id, null or a
 * Result in its own way.
 */
package sync

import android.content.Context
import org.threeten.bp.LocalDate
import app.activityfeed.sync.ConversationChangeType
import timber.log.Timber
import dagger.hilt.android.qualifiers.ApplicationContext
import app.auth2.CreateConversation
import app.auth2.SendMessage
import javax.inject.Inject
import app.model.state.MessageStatus2
import app.model.state.SystemMessageType
import nz.co.dravonia.app.R
import nz.co.dravonia.app.infrastructure.models.Contact
import nz.co.dravonia.app.infrastructure.models.Conversation
import nz.co.dravonia.app.infrastructure.models.ConversationType
import nz.co.dravonia.app.infrastructure.models.LoggedInUser
import nz.co.dravonia.app.infrastructure.models.MediaModel
import nz.co.dravonia.app.infrastructure.models.Participant
import nz.co.dravonia.app.infrastructure.models.ParticipantRole
import nz.co.dravonia.app.infrastructure.models.PatientData
import nz.co.dravonia.app.infrastructure.models.PatientFileDetails
import nz.co.dravonia.app.infrastructure.models.rpc.Message
import nz.co.dravonia.app.infrastructure.remote.CustomHttpException
import nz.co.dravonia.app.infrastructure.utils.getCurrentUtcDate
import nz.co.dravonia.app.infrastructure.utils.ConversationUtils
import nz.co.dravonia.app.ui.service.worker.ConversationAndMessageSyncWorker
import app.repository2.ContactRepository
import app.repository2.ConversationRepository
import app.repository2.UserInfoRepository
import app.repository2.WorkspaceRepository
import retrofit2.HttpException
import app.conversation6.ConversationChangeRepository
import java.util.UUID

/**
 * The builders take the user id from userInfoRepository and fall back to LoggedInUser.userId, but
 * createRemoteConversation needs the repository value and attempts nothing without it.
 */
class ConversationCreator @Inject constructor(
    @ApplicationContext private val context: Context,
    private val conversationRepository: ConversationRepository,
    private val contactRepository: ContactRepository,
    private val workspaceRepository: WorkspaceRepository,
    private val sendMessageInteractor: SendMessage,
    private val userInfoRepository: UserInfoRepository,
    private val conversationChangeRepository: ConversationChangeRepository
) : CreateConversation, app.auth2.ContactSyncService {

    /**
     * Creates a case conversation
     * @param patientData patient info (UID, firstName, lastName, dateOfBirth, gender)
     * @param participants invited participants
     * @param patientFileDetails a file to included in the first message
     * @return id of the created conversation
     */
    override suspend fun createCaseConversation(
        participants: List<Participant>,
        title: String,
        patientData: PatientData?,
        patientFileDetails: PatientFileDetails?,
        mediaList: List<MediaModel>?
    ): String? {
        // This is rebuilt even when patientData is null, which gives a PatientData whose fields
        // are all null. uid and the names are trimmed, so " Ann " becomes "Ann"; gender and
        // dateOfBirth pass through unchanged.
        val patientDataCleaned = PatientData(
            uid = patientData?.uid?.trim(),
            firstName = patientData?.firstName?.trim(),
            lastName = patientData?.lastName?.trim(),
            gender = patientData?.gender,
            dateOfBirth = patientData?.dateOfBirth
        )

        // A Case conversation gets a random UUID id, and the current user is added if absent and
        // made Administrator.
        val conversation = buildConversation(
            type = ConversationType.Case,
            title = title,
            patientData = patientDataCleaned,
            participants = ArrayList(participants),
            teamIds = emptyList(),
            contact = null
        )

        val result = createRemoteConversation(
            conversation = conversation,
            mediaList = mediaList,
            patientFileDetails = patientFileDetails
        )

        // The locally built id is returned only when the conversation was created or kept as a
        // local placeholder; otherwise null.
        return storedConversationId(conversation, result)
    }

    /**
     * Maps a creation outcome to an id. A null result (nothing attempted) gives null and a success
     * gives the locally built id. An HTTP failure gives null because no placeholder was stored.
     * Any other failure gives the id of the placeholder that createRemoteConversation stored under
     * the default placeholder flag, which both callers use.
     */
    private fun storedConversationId(conversation: Conversation, result: Result<Conversation>?): String? {
        if (result == null) return null
        val exception = result.exceptionOrNull() ?: return conversation.id
        return if (exception is HttpException || exception is CustomHttpException) null else conversation.id
    }


    /**
     * Creates a conversation between multiple users without a patient
     * @param participants invited participants
     * @param patientFileDetails a file to included in the first message
     * @return id of the created conversation
     */
    override suspend fun createChatConversation(
        participants: List<Participant>,
        patientFileDetails: PatientFileDetails?,
        mediaList: List<MediaModel>?
    ): String? {
        val conversation = buildConversation(
            type = ConversationType.Chat,
            title = null,
            patientData = null,
            participants = ArrayList(participants),
            teamIds = emptyList(),
            contact = null
        )
        val result = createRemoteConversation(
            conversation = conversation,
            mediaList = mediaList,
            patientFileDetails = patientFileDetails
        )
        // Unlike the case and group paths, the id comes from the server-returned conversation and
        // is null on any failure, even when a local placeholder was stored.
        return result?.getOrNull()?.id
    }

    /**
     * Creates a one-on-one conversation between a user and an external contact
     * @param conversationId id of the conversation
     * @param firstName first name
     * @param lastName last name
     * @param dateOfBirth date of birth of contact
     * @param externalNumber external number stored with the patient data
     * @return id of the created conversation
     */
    override suspend fun createExternalChat(
        conversationId: String,
        firstName: String,
        lastName: String,
        dateOfBirth: LocalDate?,
        externalNumber: String,
    ): Result<String> {
        val userId = userInfoRepository.getUserId() ?: LoggedInUser.userId
        // This may be null. listOfNotNull then leaves participants empty, createRemoteConversation
        // returns null for the External type, and the call ends as a failure.
        val participant = userInfoRepository.getParticipant()

        val patientData = PatientData(
            lastName = lastName,
            firstName = firstName,
            dateOfBirth = dateOfBirth,
            uid = null,
            phoneNumber = externalNumber
        )

        // Built directly rather than through buildConversation, so the caller's id is kept and no
        // Administrator role is assigned here.
        val entity = Conversation(
            id = conversationId,
            type = ConversationType.External,
            createdBy = userId,
            patientData = patientData,
            participants = listOfNotNull(participant),
            createdOnUtc = getCurrentUtcDate(),
            teamIds = emptyList(),
            teamConversationRequester = null,
            pinnedOnUtc = null,
            isLeft = false,
        )

        // One generic exception serves both the case where nothing was attempted and the case
        // where the returned conversation has no id.
        val exception = Exception("Failed to create external chat")

        // With the placeholder turned off, any failure leaves nothing stored locally and requests
        // no sync.
        val result = createRemoteConversation(conversation = entity, showPlaceHolderConvoOnError = false)
        // A null result fails with the generic exception and a failed creation passes on its own
        // exception; a failed Result always carries one, so the !! below cannot see null. A
        // success whose conversation has a null id also fails with the generic exception.
        return when {
            result == null -> Result.failure(exception)
            result.isFailure -> Result.failure(result.exceptionOrNull()!!)
            else -> runCatching { result.getOrThrow().id ?: throw exception }
        }
    }

    /**
     * Creates a conversation between multiples users without a patient (private group)
     * @param participants invited participants
     * @param title title of conversation
     * @param patientFileDetails a file to included in the first message
     * @return id of the created conversation
     */
    override suspend fun createGroupConversation(
        participants: List<Participant>,
        title: String,
        patientFileDetails: PatientFileDetails?,
        mediaList: List<MediaModel>?
    ): String? {
        val conversation = buildConversation(
            type = ConversationType.Group,
            title = title,
            patientData = null,
            participants = ArrayList(participants),
            teamIds = emptyList(),
            contact = null
        )
        val result = createRemoteConversation(
            conversation = conversation,
            mediaList = mediaList,
            patientFileDetails = patientFileDetails
        )
        // Same outcome mapping as the case path: the local id, or null when nothing was attempted
        // or the failure was an HTTP error.
        return storedConversationId(conversation, result)
    }

    /**
     * Creates a self-chat. This is a chat with the same sender as the recipient
     */
    override suspend fun createSelfChat(): Result<Unit> {
        val userId = userInfoRepository.getUserId() ?: LoggedInUser.userId
        val participant = userInfoRepository.getParticipant()

        // The id repeats the user id around an underscore, so user "u1" gives "u1_u1". SelfChat is
        // the only type createRemoteConversation accepts with no participants, so a null
        // participant still goes ahead.
        val entity = Conversation(
            id = "${userId}_$userId",
            type = ConversationType.SelfChat,
            createdBy = userId,
            participants = listOfNotNull(participant),
            createdOnUtc = getCurrentUtcDate(),
            teamIds = emptyList(),
            teamConversationRequester = null,
            pinnedOnUtc = null,
            isLeft = false,
        )
        // runCatching catches thrown exceptions, such as a null creator. A failed or skipped
        // creation that left no local placeholder is reported as a failure.
        return runCatching {
            val result = createRemoteConversation(conversation = entity)
            storedConversationId(entity, result)
                ?: throw (result?.exceptionOrNull() ?: Exception("Failed to create self chat"))
            Unit
        }
    }

    override suspend fun createTeamChat(
        contact: Contact?,
        isMemberOfTeam: Boolean,
        teamIds: Array<Pair<String, String?>>
    ): String? {
        // Without a team id no conversation id can be built, so nothing is attempted.
        if (teamIds.isEmpty()) return null
        val conversationType =
            if (isMemberOfTeam) ConversationType.ChatAsTeamMember else ConversationType.ChatWithOtherTeam
        // The title is the second value of the first pair and may be null.
        val title = teamIds.firstOrNull()?.second
        // For contact "c1" and teams ("t1","Ops"),("t2",null), buildConversation yields id
        // "c1_t1_t2", title "Ops" and the contact as the only participant. With no contact, the id
        // starts with the current user's id and the current user is the participant.
        val conversation = buildConversation(
            type = conversationType,
            title = title,
            patientData = null,
            participants = arrayListOf(),
            teamIds = teamIds.map { it.first },
            contact = contact
        )
        // Null when nothing was attempted; on failure getOrNull also gives null, even if a
        // placeholder was stored.
        val result = createRemoteConversation(conversation = conversation) ?: return null
        return result.getOrNull()?.id
    }

    /**
     * Create a Conversation object
     * @param type type of conversation
     * @param title title of chat
     * @param participants list of invited participants
     * @param patientData patient info (UID, firstName, lastName, dateOfBirth)
     * @param contact the contact associated with the chat
     * @return Conversation
     */
    private fun buildConversation(
        type: ConversationType,
        title: String?,
        patientData: PatientData?,
        participants: ArrayList<Participant>,
        teamIds: List<String>,
        contact: Contact?
    ): Conversation {
        // A mutable copy lets the contact or the current user be added without changing the
        // caller's list.
        val mutableParticipants = participants.toMutableList()
        // Only the two team types may carry a contact; every other type throws
        // IllegalArgumentException before any id is built.
        if (type != ConversationType.ChatAsTeamMember && type != ConversationType.ChatWithOtherTeam && contact != null) {
            throw IllegalArgumentException("The contact must be null if the type is not TeamChat")
        }

        val userId = userInfoRepository.getUserId() ?: LoggedInUser.userId
        val conversationId = when (type) {
            ConversationType.Chat -> {
                // The id comes from ConversationUtils.buildSortedUserKey with the current user and
                // the first other participant, the same call createOneOnOneConversation uses to
                // look for an existing chat. first() throws NoSuchElementException when every
                // participant is the current user.
                participants.filter { it.userId != userId }
                    .let { ConversationUtils.buildSortedUserKey(userId, it.first().userId) }
            }

            ConversationType.ChatAsTeamMember, ConversationType.ChatWithOtherTeam -> {
                // The key starts with the contact's id when a contact is given, otherwise with the
                // current user's id, followed by every team id joined with underscores.
                val senderId = contact?.id ?: userId
                contact?.let { mutableParticipants.add(it.toParticipant()) }
                "${senderId}_${teamIds.joinToString("_")}"
            }

            else -> {
                // Case, Group and every other type not matched above get a fresh random UUID.
                UUID.randomUUID().toString()
            }
        }

        val currentUser = userInfoRepository.getParticipant()
        // The current user is added only when no contact is given and the user is not already
        // listed, so a team chat opened for a contact holds just that contact.
        if (contact == null && !participants.any { it.userId == userId }) {
            if (currentUser != null) {
                mutableParticipants.add(currentUser)
            }
        }

        // toList copies the list but not its Participant objects, so the role set below also
        // changes the same entry in mutableParticipants, which is the list the Conversation
        // receives.
        val participantsImmutable = mutableParticipants.toList()
        // Chat keeps roles as given; every other type promotes the current user to Administrator
        // if the user is among the participants.
        if (type != ConversationType.Chat) {
            participantsImmutable.find { it.userId == userId }?.role =
                ParticipantRole.Administrator
        }

        return Conversation(
            id = conversationId,
            type = type,
            createdBy = userId,
            patientData = patientData,
            participants = mutableParticipants,
            name = title,
            createdOnUtc = getCurrentUtcDate(),
            isReal = true,
            teamIds = teamIds.toList(),
            teamConversationRequester = null,
            pinnedOnUtc = null,
            isLeft = false,
        )
    }

    /**
     * Returns false for the user themself or when either side has blocked the other. Otherwise the
     * answer is isInMyNetwork over the workspaces fetched from workspaceRepository.
     */
    suspend fun isContactReachable(contact: Contact): Boolean {
        if (contact.id == userInfoRepository.getUserId()) {
            return false
        }
        val isBlockedByEither = contact.blockedByMe() || contact.blockedMe()
        Timber.d("isBlockedByEither $isBlockedByEither")
        if (isBlockedByEither) {
            return false
        }
        val workspaces = workspaceRepository.getWorkspaces(true)
        val isInNetwork = contact.isInMyNetwork(workspaces)
        Timber.d("isInMyNetwork $isInNetwork")
        return isInNetwork
    }

    /**
     * Saves the conversation and handles the persistence logic.
     * @param conversation the conversation to save
     * @param firstMessage the messages to start the conversation with
     * @return successful if the conversation was saved remotely
     */
    suspend fun saveConversation(
        conversation: Conversation,
        firstMessage: ArrayList<Message>?
    ): Result<Conversation> {
        // Only a last message that is not ConversationStarted becomes lastMessage.
        // createRemoteConversation passes just a ConversationStarted message, so on that path
        // lastMessage is left as it was.
        if (!firstMessage.isNullOrEmpty() && firstMessage.last().type != SystemMessageType.ConversationStarted) {
            conversation.lastMessage = firstMessage.last()
        }
        // The remote call comes first, and a failure returns before any local write, so storing a
        // placeholder is left to the caller.
        val result = conversationRepository.createConversation(conversation)
        if (result.isFailure) {
            return result
        }
        // The server-returned conversation is stored locally, not the argument.
        conversationRepository.insertConversation(result.getOrThrow())
        return result
    }


    /**
     * Creates a conversation remotely
     * @param conversation conversation object
     * @param mediaList medias to uploads and send in the first message
     * @param patientFileDetails a patient file
     * @return the creation result, or null if no creation was attempted
     */
    suspend fun createRemoteConversation(
        conversation: Conversation,
        showPlaceHolderConvoOnError: Boolean = true,
        mediaList: List<MediaModel>? = null,
        patientFileDetails: PatientFileDetails? = null

    ): Result<Conversation>? {
        // Returning null means nothing was attempted. SelfChat is exempt from the participant
        // check.
        if (conversation.participants.isNullOrEmpty() && conversation.type != ConversationType.SelfChat) return null
        val currentUserId = userInfoRepository.getUserId() ?: return null

        // A null id or creator throws NullPointerException before any remote call. createSelfChat
        // catches it through runCatching; the other callers shown let it propagate.
        val conversationId = conversation.id!!
        // A conversation without a creator cannot be created
        conversation.createdBy!!

        val conversationCreatedText = context.getString(R.string.conversation_created)
        // A single ConversationStarted system message with a fresh random marker. It only reaches
        // saveConversation, which skips that type for lastMessage.
        val systemMessages = arrayListOf(
            Message(
                id = null,
                conversationId = conversationId,
                sentBy = "SYSTEM",
                createdOnUtc = getCurrentUtcDate(),
                sentOnUtc = getCurrentUtcDate(),
                messageText = conversationCreatedText,
                marker = UUID.randomUUID().toString(),
                statuses = emptyList(),
                syncStatus = MessageStatus2.LocalStartMessage,
                type = SystemMessageType.ConversationStarted,
                isFromSignalR = false,
                deletedOnUtc = null,
                deletedBy = null,
            )
        )

        val result = saveConversation(
            conversation = conversation,
            firstMessage = systemMessages
        )
        if (result.isSuccess) {
            // This runs only once the conversation exists remotely. Each media item goes out as
            // its own message carrying the same patientFileDetails; with no media, a lone patient
            // file is sent as one message. Send outcomes do not change the returned result.
            if (!mediaList.isNullOrEmpty()) {
                mediaList.forEach { media ->
                    sendMessageInteractor.sendMessage(
                        conversationId = conversationId,
                        senderId = currentUserId,
                        mediaModel = media,
                        from = "CreateConversation",
                        patientFileDetails = patientFileDetails
                    )
                }
            } else if (patientFileDetails != null) {
                sendMessageInteractor.sendMessage(
                    conversationId = conversationId,
                    senderId = currentUserId,
                    from = "CreateConversation",
                    patientFileDetails = patientFileDetails
                )
            }
            return result
        } else {
            val exception = result.exceptionOrNull() ?: return result
            // HTTP errors, or a caller that turned placeholders off, return the failure without
            // storing anything locally.
            if (!showPlaceHolderConvoOnError || exception is HttpException || exception is CustomHttpException) {
                return result
            }
            // Other failures store the locally built conversation as a placeholder and request a
            // sync. The Result returned is still the failure, which storedConversationId turns
            // into the local id.
            conversationRepository.insertConversation(conversation)
            requestConversationSync(conversation.id!!)
        }
        return result
    }


    /**
     * Create a oneOnOne conversation
     * @param contactId id of the receiver
     * @return id of the created conversation
     */
    override suspend fun createOneOnOneConversation(contactId: String): String? {
        val contact = contactRepository.getContact(contactId) ?: return null
        // This is the same key buildConversation makes for a Chat, but here it is built with
        // LoggedInUser.userId.
        val conversationId = ConversationUtils.buildSortedUserKey(contact.id, LoggedInUser.userId)
        // An existing local conversation is reused and skips the reachability check.
        conversationRepository.getLocalConversation(conversationId)?.id?.let { return it }

        if (!isContactReachable(contact)) {
            Timber.d("Failed to create oneOnOne conversation")
            return null
        }
        // Only the contact is passed in; buildConversation adds the current user.
        val participants = arrayListOf(contact.toParticipant())
        return createChatConversation(participants, null, null)
    }

    /**
     * Records a CREATE_CONVERSATION change with no participants, then enqueues an immediate run of
     * the conversation and message sync worker.
     */
    suspend fun requestConversationSync(conversationId: String) {
        conversationChangeRepository.processParticipantChange(
            conversationId = conversationId,
            changeType = ConversationChangeType.CREATE_CONVERSATION,
            participants = emptyList()
        )
        ConversationAndMessageSyncWorker.enqueueImmediateRun(context = context)
    }

    override suspend fun getOrCreateConversation(teamId: Pair<String, String?>, contact: Contact?): String? {
        val senderId = contact?.id ?: userInfoRepository.getUserId()
        // This matches the id createTeamChat builds for a single team: contact "c1" and team "t1"
        // give "c1_t1". An existing conversation is therefore found before a new one is made.
        val conversationId = "${senderId}_${teamId.first}"
        conversationRepository.getOrFetchConversation(conversationId)?.id?.let { return it }

        // Any new conversation here is created as ChatAsTeamMember, and its title is the team
        // pair's second value.
        return createTeamChat(
            contact = contact,
            isMemberOfTeam = true,
            teamIds = arrayOf(teamId)
        )
    }

}
