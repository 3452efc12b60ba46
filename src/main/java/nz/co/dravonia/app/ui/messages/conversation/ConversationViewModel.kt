package nz.co.dravonia.app.ui.messages.conversation

import logging.AppLogger
import androidx.core.os.bundleOf
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.conversation2.ContextProvider as ConversationAndMessageSyncInteractor
import app.storage.SettingsStore as InAppReviewInteractor
import app.storage.NetworkStatusInteractor
import app.storage.Logger2 as UserLimitsInteractor
import app.storage.WorkspaceInteractor
import app.auth2.ContactInteractor
import app.auth2.ConversationInteractor
import app.medialibrary.MediaLibraryInteractor
import app.auth2.MessageInteractor
import app.auth2.NotificationStore
import sync.SendMessageInteractor
import app.auth2.TeamInteractor
import app.auth2.ContactListener as UserStatusInteractor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import timber.log.Timber
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.conversation3.ConversationEvent
import app.conversation3.ConversationEventEmpty
import app.conversation3.DoNotDisturbState
import app.conversation3.UserLeftEvent
import nz.co.dravonia.app.infrastructure.models.Conversation
import nz.co.dravonia.app.infrastructure.models.ConversationType
import nz.co.dravonia.app.infrastructure.models.MediaModel
import nz.co.dravonia.app.infrastructure.models.Participant
import nz.co.dravonia.app.infrastructure.models.PatientFileDetails
import nz.co.dravonia.app.infrastructure.models.rpc.ForwardedMessageData
import nz.co.dravonia.app.infrastructure.utils.AnalyticsEvent
import nz.co.dravonia.app.infrastructure.utils.AnalyticsParam
import nz.co.dravonia.app.infrastructure.utils.FlagHolder
import nz.co.dravonia.app.infrastructure.utils.key
import nz.co.dravonia.app.infrastructure.models.PersonNameFormatter
import nz.co.dravonia.app.infrastructure.models.rpc.Message
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import androidx.paging.PagingData
import androidx.paging.map
import app.ui.conversation2.MessageUiModel
import sync.MediaUploadRepository
import sync.MessageSyncManager
import app.repository2.MessageRepositoryImpl
import app.model.state.DeletionState


class ConversationViewModel(
    private val conversationInteractor: ConversationInteractor,
    val messageInteractor: MessageInteractor,
    internal val sendMessageInteractor: SendMessageInteractor,
    private val mediaLibraryInteractor: MediaLibraryInteractor,
    private val teamInteractor: TeamInteractor,
    private val userStatusInteractor: UserStatusInteractor,
    private val contactInteractor: ContactInteractor,
    private val workspaceInteractor: WorkspaceInteractor,
    private val notificationsInteractor: NotificationStore,
    private val networkStatusInteractor: NetworkStatusInteractor,
    private val conversationAndMessageSyncInteractor: ConversationAndMessageSyncInteractor,
    userLimitsInteractor: UserLimitsInteractor,
    private val inAppReviewInteractor: InAppReviewInteractor,
    private val coroutineScope: CoroutineScope,
    val analytics: FlagHolder
) : ViewModel(), DefaultLifecycleObserver {
    var observeJob: Job? = null

    private var conversationJob: Job? = null

    lateinit var conversationId: String
        private set

    lateinit var conversationType: ConversationType

    private var otherChatParticipant: Participant? = null

    private val _blockedByMeFlow = MutableStateFlow<app.conversation3.ConversationEvent?>(null)
    val blockedByMeFlow = _blockedByMeFlow

    private val _blockedMeFlow = MutableStateFlow<app.conversation3.ConversationEvent?>(null)
    val blockedMeFlow = _blockedMeFlow

    private val _inviteFlow = MutableStateFlow<app.conversation3.ConversationEvent?>(null)
    val inviteFlow = _inviteFlow

    private val _emptyChatFlow = MutableStateFlow<app.conversation3.ConversationEvent?>(null)
    val emptyChatFlow = _emptyChatFlow

    val _inputFlow = MutableStateFlow(DoNotDisturbState(false, ""))
    val inputFlow = _inputFlow

    /**
     * Reads conversationId on first access, so it must be set by then. Later reassignment does not
     * change this flow.
     */
    val participantsFlow by lazy {
        conversationInteractor.observeParticipants(conversationId)
    }

    private val _actionEvents = MutableSharedFlow<Any>()
    val actionEventsFlow = _actionEvents

    /**
     * Pairs block state with the limits status. Identical consecutive pairs are dropped.
     */
    val messagesFlow = combine(
        blockedByMeFlow, userLimitsInteractor.statusFlow
    ) { blockedByMe, status ->
        blockedByMe to status
    }.distinctUntilChanged()

    private suspend fun updateConversationState(conversation: Conversation) {
        // The workspace list is fetched once, before update, because update's lambda cannot
        // suspend and may run more than once under contention.
        val workspaces = workspaceInteractor.repository.getWorkspaces(false)

        // Branch order sets priority. UserLeft wins over any block state, and BlockedByMe wins
        // over BlockedMe when both are set. A null result clears the placeholder.
        _emptyChatFlow.update {
            when {

                !conversation.isCurrentUserStillActive() ->
                    UserLeftEvent(conversation.type)

                conversation.isChat() &&
                        conversation.otherChatParticipant?.blockedByMe?.isBlocked == true ->
                    ConversationEventEmpty.variantA

                conversation.isChat() &&
                        conversation.otherChatParticipant?.blockedMe?.isBlocked == true ->
                    ConversationEventEmpty.variantB

                // "!= true" also matches a null participant, so MessageExpired can apply without
                // one. NotANetworkContact below needs a non-null participant.
                conversation.isChat() &&
                        conversation.otherChatParticipant?.isInMyNetwork(workspaces) != true &&
                        !conversation.isReal ->
                    ConversationEventEmpty.variantC

                conversation.otherChatParticipant != null &&
                        conversation.otherChatParticipant?.isInMyNetwork(workspaces) != true &&
                        conversation.isEmptyChat() ->
                    ConversationEventEmpty.variantD

                else -> null
            }
        }
    }

    private suspend fun observeMessages(conversation: Conversation) {
        messageInteractor.queryMessageFlow(conversationId)
            .distinctUntilChanged()
            .collectLatest { }
    }

    suspend fun forwardMessage(
        conversationId: String,
        forwardedMessage: ForwardedMessageData?
    ) {
        // Set first: sendMessageInternal sends to this.conversationId, and participantsFlow and
        // onResume read it.
        this.conversationId = conversationId
        forwardedMessage?.let { msg ->
            sendMessageInternal(
                text = msg.originMessage.messageText ?: "",
                media = null,
                patientFileDetails = null,
                marker = msg.originMessage.marker,
                conversationId = msg.originMessage.conversationId,
                action = "sendForwardMessage"
            )
        }
        messageInteractor.syncMessagesForConversation(
            this.conversationId,
            null,
            false
        )
        val conversation = conversationInteractor.fetchConversation(conversationId)
        // If no conversation is found, conversationType stays uninitialized, which
        // trackButtonClick checks for.
        if (conversation != null) {
            conversationType = conversation.type
            otherChatParticipant =
                if (conversation.isChat()) conversation.otherChatParticipant else null
            AppLogger.log("observeStateAndAction")
            // Each conversation emission cancels the previous message observation before starting
            // a new one, so at most one runs. The children are launched inside the outer
            // coroutine, so they stop with viewModelScope.
            var syncJob: Job? = null
            conversationJob?.cancel()
            conversationJob = viewModelScope.launch {
                conversationInteractor.observeConversation(conversationId).collect { updated ->
                    syncJob?.cancel()
                    // The placeholder state is updated before message observation restarts for the
                    // same emission.
                    updateConversationState(updated)
                    participants = updated.toParticipantItems()
                    _conversationEvents.emit(ConversationEvent.LoadConversation(updated))
                    syncJob = launch { observeMessages(updated) }
                }
            }
            // Each newest message after the one stored when the screen opened is a live one: the screen
            // adds it and scrolls to it, with the alert for another's received one, without for the
            // user's own sent one.
            observeJob?.cancel()
            observeJob = viewModelScope.launch {
                sendMessageInteractor.messageRepository.getLatestConversationMessage(conversationId)
                    .distinctUntilChangedBy { it?.marker }.drop(1).filterNotNull()
                    .collect { _conversationEvents.emit(ConversationEvent.AddMessage(MessageItem(it), false, it.sentBy == userStatusInteractor.currentUser)) }
            }
            if (conversation.isChat()) {
                viewModelScope.launch {
                }
                viewModelScope.launch {
                }
            }
        }
        viewModelScope.launch {
        }
        viewModelScope.launch {
        }
    }

    fun trackButtonClick(buttonId: String) {
        // conversationType is lateinit, and clicks before a conversation is loaded are not
        // tracked.
        if (::conversationType.isInitialized) {
            val bundle = bundleOf(AnalyticsParam.FLOW.key to "message")
            bundle.putString(AnalyticsParam.BUTTON_ID.key, buttonId)
            bundle.putString(
                AnalyticsParam.CONVERSATION_TYPE.key,
                when (conversationType) {
                    ConversationType.Group -> "group"
                    ConversationType.Case -> "case"
                    ConversationType.SelfChat -> "self_chat"
                    else -> "chat"
                }
            )
            analytics.logEvent(AnalyticsEvent.BUTTON_CLICK, bundle)
        }
    }

    suspend fun sendMessageInternal(
        text: String = "",
        media: MediaModel? = null,
        patientFileDetails: PatientFileDetails? = null,
        marker: String?,
        conversationId: String?,
        action: String
    ) {
        // Without a current user id, nothing is sent and no action event is emitted.
        val senderId = userStatusInteractor.currentUser ?: return
        sendMessageInteractor.createAndSaveMessage(
            conversationId = this.conversationId,
            userId = senderId,
            messageText = text,
            replyTo = null, selectedMedia = media,
            patientFileDetails = patientFileDetails,
            messageMarkerToForward = marker,
            conversationIdToForward = conversationId,
            forwardRecipients = null, conversationNameToForward = null
        ).onSuccess {
            AppLogger.log("sendMessage onSuccess")
            // With no replay or buffer, this is lost if nobody collects, and it suspends until
            // current collectors take it.
            _actionEvents.emit(Unit)
        }.onFailure {
            AppLogger.log("sendMessage onFailure")
        }
    }

    fun updateParticipants(newList: List<Participant>) {
        // Runs on the injected scope rather than viewModelScope, so clearing this ViewModel does
        // not cancel it.
        coroutineScope.launch {
            conversationInteractor.updateParticipants(conversationId, newList)
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        // ignore
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // ignore
    }

    override fun onPause(owner: LifecycleOwner) {
        // The tag holds this conversation's id only while the screen is resumed.
        notificationsInteractor.pendingTag = null
    }

    override fun onResume(owner: LifecycleOwner) {
        // conversationId must already be set, or reading the lateinit property throws.
        notificationsInteractor.pendingTag = conversationId
    }

    override fun onStart(owner: LifecycleOwner) {
        // ignore
    }

    override fun onStop(owner: LifecycleOwner) {
        // ignore
    }

    /**
     * The chat screen's events about the conversation and its messages, each with exactly what the
     * screen reads from it.
     */
    sealed class ConversationEvent {
        class OccupantsUpdated(val conversation: Conversation) : ConversationEvent()
        class AddMessage(val message: MessageItem, val initialLoad: Boolean, val own: Boolean) : ConversationEvent()
        class UpdateMessages(val messages: List<Message>) : ConversationEvent()
        class LoadConversation(val info: Conversation) : ConversationEvent()
        class UpdateOnlineWatchers(val conversation: Conversation) : ConversationEvent()
        object LeaveTeamSuccess : ConversationEvent()
        object LeaveTeamFailure : ConversationEvent()
        class UpdateMutedState(val isMuted: Boolean) : ConversationEvent()
        object DestroyCurrentFragmentWithAnimation : ConversationEvent()
    }

    /** The chat screen's one-off actions (toasts, alerts, banners), as the screen reads them. */
    sealed class ConversationActionEvent {
        class FileError(val text: String) : ConversationActionEvent()
        object RetryMessageInvalidFile : ConversationActionEvent()
        object StartWavePlaying : ConversationActionEvent()
        class ShowWaveMessageWith(val name: String) : ConversationActionEvent()
        object FetchMessagesFailed : ConversationActionEvent()
        object NewMessageAlertGone : ConversationActionEvent()
        object NewMessageAlertVisible : ConversationActionEvent()
        class ConnectionErrorLayoutVisible(val visible: Boolean) : ConversationActionEvent()
    }

    /** A message as the chat screen lists it; [initialLoad] marks one shown when the screen opened. */
    class MessageItem(val message: Message) {
        var initialLoad = false
    }

    /** A participant as the chat screen names it: its full name, whether it is still in the chat, whether it is the user. */
    class ParticipantItem(val name: String, val isActive: Boolean, val isSelf: Boolean)

    private val _conversationEvents = MutableSharedFlow<ConversationEvent>()
    val conversationEventsFlow = _conversationEvents

    /** The participants of the conversation as last loaded (empty until it is). */
    var participants: List<ParticipantItem> = emptyList()
        private set

    private fun Conversation.toParticipantItems(): List<ParticipantItem> =
        this.participants.orEmpty().map {
            ParticipantItem(
                name = PersonNameFormatter.formatFullName(it),
                isActive = it.isActiveInConversation,
                isSelf = it.userId == currentUser?.userId,
            )
        }

    /**
     * The conversation's newest message each time it changes, as a list of one item for the screen
     * to add (the messages already stored are shown by the paged list).
     */
    val messageItemsFlow: Flow<List<MessageItem>> by lazy {
        sendMessageInteractor.messageRepository.getLatestConversationMessage(conversationId)
            .filterNotNull()
            .map { listOf(MessageItem(it)) }
    }

    /** The type of the loaded conversation; null until a conversation is loaded. */
    @JvmName("conversationTypeOrNull")
    fun getConversationType(): ConversationType? =
        if (::conversationType.isInitialized) conversationType else null

    /**
     * The conversation's messages, page by page, newest first, as the message list shows them: each
     * with the conversation as last loaded and whether the user sent it; pages are rebuilt when the
     * conversation changes.
     */
    suspend fun messageUiModels(): Flow<PagingData<MessageUiModel>> {
        val pages = messageInteractor.queryMessageFlow(conversationId)
        return combine(conversationInteractor.observeConversation(conversationId), pages) { conversation, page ->
            page.map { message ->
                MessageUiModel(message.sentBy == conversation.currentUser?.userId, conversation, message, false, null)
            }
        }
    }

    /**
     * Loads the conversation's messages older than [message] (all the latest ones when it is null)
     * from the server into the local store, from which the list shows them.
     */
    suspend fun loadMoreMessages(message: Message?) {
        runCatching {
            messageInteractor.syncMessagesForConversation(conversationId, message, true)
        }.onFailure {
            Timber.e(it)
            _actionEvents.emit(ConversationActionEvent.FetchMessagesFailed)
        }
    }

    /**
     * Sends [message] again (SendMessageInteractor.sendMessage, not as a forward); a success is
     * reported on the action events, a failure only logged.
     */
    suspend fun resendMessage(message: Message) {
        sendMessageInteractor.sendMessage("resend", message, false)
            .onSuccess {
                Timber.d("sendMessage onSuccess")
                _actionEvents.emit(Unit)
            }.onFailure {
                Timber.d("sendMessage onFailure")
            }
    }

    /** Sends a wave (the waving hand) to the conversation, logging the click first. */
    suspend fun resendWaveMessages() {
        analytics.logEvent(AnalyticsEvent.BUTTON_CLICK, bundleOf(AnalyticsParam.BUTTON_ID.key to "wave"))
        sendMessageInternal(
            text = "\ud83d\udc4b",
            marker = null,
            conversationId = null,
            action = "sendWave",
        )
    }

    /**
     * A tap on a message with the file [fileName]: the file's upload from [conversationId] is queued
     * again (MediaUploadRepository.loadPatientData, as the media library does for a file already
     * sent in a conversation). The media library interactor the graph gives this view model is the
     * media upload repository.
     */
    suspend fun sendFeedbackEvent(conversationId: String, fileName: String) {
        (mediaLibraryInteractor as MediaUploadRepository).loadPatientData(conversationId, fileName)
    }

    /**
     * The message store of the graph, as the message sync holds it (the graph gives this view model
     * sync.MessageSyncManager as its message interactor, and the sync's store is
     * app.repository2.MessageRepositoryImpl, as MessageSyncManager itself reads it).
     */
    private val messageStore: MessageRepositoryImpl
        get() = (messageInteractor as MessageSyncManager).messageRepository as MessageRepositoryImpl

    /**
     * Queues the deletion of [messages]: each is marked to be deleted in the local store (the state
     * the store's pending deletions are read from, MessageRepositoryImpl.getMessagesToBeDeleted).
     * Gives the messages marked.
     */
    suspend fun sendDelete(messages: List<Message>): List<Message> {
        messages.forEach {
            messageStore.updateMessageDeletionStatus(it.conversationId, it.marker, DeletionState.ToBeDeleted, false)
        }
        return messages
    }

    /**
     * Deletes the messages with [markers] of this conversation on the server
     * (MessageRepositoryImpl.deleteMessage: marked deleting, then deleted, or to be deleted again
     * with its retry count raised when the server call fails).
     */
    suspend fun deleteMessages(markers: List<String>) {
        markers.forEach { messageStore.deleteMessage(conversationId, it) }
    }
}
