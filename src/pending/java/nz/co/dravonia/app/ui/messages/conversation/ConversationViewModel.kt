package nz.co.dravonia.app.ui.messages.conversation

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

class ConversationViewModel(
    private val conversationInteractor: ConversationInteractor,
    private val messageInteractor: MessageInteractor,
    private val sendMessageInteractor: SendMessageInteractor,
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
    private val analytics: FlagHolder
) : ViewModel(), DefaultLifecycleObserver {
    var observeJob: Job? = null

    lateinit var conversationId: String
        private set

    lateinit var conversationType: ConversationType

    private var otherChatParticipant: Participant? = null

    private val _blockedByMeFlow = MutableStateFlow<ConversationEvent?>(null)
    val blockedByMeFlow = _blockedByMeFlow

    private val _blockedMeFlow = MutableStateFlow<ConversationEvent?>(null)
    val blockedMeFlow = _blockedMeFlow

    private val _inviteFlow = MutableStateFlow<ConversationEvent?>(null)
    val inviteFlow = _inviteFlow

    private val _emptyChatFlow = MutableStateFlow<ConversationEvent?>(null)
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

    private val _actionEvents = MutableSharedFlow<Unit>()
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
            Timber.d("observeStateAndAction")
            // Each conversation emission cancels the previous message observation before starting
            // a new one, so at most one runs. The children are launched inside the outer
            // coroutine, so they stop with viewModelScope.
            var syncJob: Job? = null
            viewModelScope.launch {
                conversationInteractor.observeConversation(conversationId).collect { updated ->
                    syncJob?.cancel()
                    // The placeholder state is updated before message observation restarts for the
                    // same emission.
                    updateConversationState(updated)
                    syncJob = launch { observeMessages(updated) }
                }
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
            Timber.d("sendMessage onSuccess")
            // With no replay or buffer, this is lost if nobody collects, and it suspends until
            // current collectors take it.
            _actionEvents.emit(Unit)
        }.onFailure {
            Timber.d("sendMessage onFailure")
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
}
