/*
 * Runs one conversation screen. It joins a ConversationViewModel, which supplies the messages, the
 * block, invite and empty states and the event streams, to a ComposeViewModel built by hand, which
 * owns the chat box: drafts, attachments, replies and participants. onCreate builds the chat box
 * model and starts conversation creation. onCreateView hosts the chat box and sends its
 * suggestions to the document pickers and the view model's action events to toasts, the alert
 * sound and banners. onViewCreated wires the scroll listeners, swipe handling, the Rx
 * message-change subscription and the flows that are collected only while the view is started or
 * resumed. newMessageCount and messagePopup are shared by the new-message badge, the scroll
 * listeners and the message options popup.
 */
package app.conversation3

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.media.MediaPlayer
import android.os.Bundle
import nz.co.dravonia.app.infrastructure.utils.dipToPx
import nz.co.dravonia.app.ui.messages.conversation.ConversationActivity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.PopupWindow
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.inject.NetworkProvider
import app.chat.ComposeViewModel
import app.util3.SwipeActionCallback
import app.model.state.DeletionState
import app.model.state.MessageStatus2
import app.model.state.SystemMessageType
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import timber.log.Timber
import navigation.EntryPoint
import navigation.Navigator2
import nz.co.dravonia.app.R
import nz.co.dravonia.app.clean.presentation.conversation.details.ExternalChatDetailsActivity
import nz.co.dravonia.app.infrastructure.models.Conversation
import nz.co.dravonia.app.infrastructure.models.ConversationType
import nz.co.dravonia.app.infrastructure.models.Participant
import nz.co.dravonia.app.infrastructure.models.rpc.Message
import nz.co.dravonia.app.infrastructure.utils.AnalyticsEvent
import nz.co.dravonia.app.infrastructure.utils.AnalyticsParam
import nz.co.dravonia.app.infrastructure.utils.LoadMoreScrollListener
import nz.co.dravonia.app.infrastructure.utils.Marker
import nz.co.dravonia.app.infrastructure.utils.setVisible
import nz.co.dravonia.app.ui.messages.conversation.ConversationViewModel
import nz.co.dravonia.app.ui.messages.conversation.status.MessageStatusActivity
import nz.co.dravonia.app.ui.service.worker.UpdateMessageStatusWorker

/**
 * Implements the base fragment's message and conversation callbacks. Each one either opens a
 * screen or hands work to one of the two view models.
 */
class ConversationFragment : HiltConversationFragment() {

    companion object {
        /**
         * The fragment reads the conversation id and the message marker from its arguments
         * (see BaseConversationFragment.onCreate); [extras] (the host intent's extras) come first, so
         * the two ids given here win over any copies in them.
         */
        fun newInstance(conversationId: String, messageMarker: String?, extras: Bundle?): ConversationFragment {
            return ConversationFragment().apply {
                // Copying into a new Bundle leaves the caller's extras untouched. The two
                // putString calls run after the copy, so they replace any same-keyed values that
                // came in with the extras.
                arguments = Bundle(extras ?: Bundle()).apply {
                    putString(ConversationActivity.EXTRA_CONVERSATION_ID, conversationId)
                    putString(ConversationActivity.EXTRA_MESSAGE_MARKER, messageMarker)
                }
            }
        }
    }

    /**
     * Never changes, and is what presenterFactory returns.
     */
    private val navigationSource: EntryPoint = EntryPoint.CONVERSATION_PREVIEW_PHOTO

    /**
     * Scoped to this fragment. onCreate also registers it as a lifecycle observer, and onDestroy
     * removes it.
     */
    val  conversationViewModel by viewModels<ConversationViewModel>()

    /**
     * Created on first access. MediaPlayer.create returns null when it cannot build a player,
     * hence the nullable type and the safe calls wherever it is used.
     */
    private val mediaPlayer: MediaPlayer? by lazy {
        MediaPlayer.create(context, R.raw.bbn_ringtone)
    }

    /**
     * Registered as a property initializer, so registration happens while the fragment is being
     * constructed, before it is started, as the Activity Result API requires. A cancelled pick
     * returns no data URI and is ignored. Otherwise MediaUtil turns the URI into an attachment,
     * and a null result attaches nothing.
     */
    val mediaPickerLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.data?.data != null) {
                MediaUtil.getMediaAttachment(chatBoxViewModel, context, it.data?.data!!.toString())
                    ?.let {
                        chatBoxViewModel.attachPhotoContent(it)
                    }
            }
        }

    /**
     * Same flow as the media picker, but the attachment is added as file content rather than as a
     * photo.
     */
    private val filePickerLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.data?.data != null) {
                MediaUtil.getMediaAttachment(chatBoxViewModel, context, it.data?.data!!.toString())
                    ?.let {
                        chatBoxViewModel.attachFileContent(it)
                    }
            }
        }

    /**
     * Launched for the PDF suggestion; the picked document is attached as file content.
     */
    private val documentLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.data?.data != null) {
                MediaUtil.getMediaAttachment(chatBoxViewModel, context, it.data?.data!!.toString())
                    ?.let {
                        chatBoxViewModel.attachFileContent(it)
                    }
            }
        }

    /**
     * Launched for the content-photo suggestion; the picked image is attached as photo content.
     */
    private val photoLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.data?.data != null) {
                MediaUtil.getMediaAttachment(chatBoxViewModel, context, it.data?.data!!.toString())
                    ?.let {
                        chatBoxViewModel.attachPhotoContent(it)
                    }
            }
        }

    /**
     * Used by onErrorCodeReceived to open the status screen for video call messages; the result is
     * not read.
     */
    private val videoCallLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    /**
     * The scroll is posted to the list, so it runs after the list's pending layout work. A message
     * added just before the sound is then at position 0 when the list jumps to it.
     */
    fun playAlertSound() {
        playRawResource(R.raw.bbn_ringtone)
        binding.messageList.post {
            scrollToBottom()
        }
    }

    /**
     * The same player is reused for every alert. reset() clears its previous source so that
     * setDataSource can be called again. runCatching swallows any failure from setDataSource,
     * prepare or start. The descriptor is closed afterwards whether playback started or not.
     */
    private fun playRawResource(resId: Int) {
        val afd = resources.openRawResourceFd(resId)
        runCatching {
            mediaPlayer?.apply {
                reset()
                setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
                prepare()
                start()
            }
        }
        afd.close()
    }

    /**
     * Position 0 is treated as the newest message across this fragment, so scrolling to it shows
     * the bottom of the conversation. It also hides both the new-message banner and the
     * jump-to-bottom button.
     */
    private fun scrollToBottom() {
        Timber.d("scrollToBottom")
        binding.messageList.scrollToPosition(0)
        binding.alertNewMessageContent.setVisible(false)
        binding.bottomOfConversationButton.setVisible(false)
    }

    override fun onUserNameClicked(userName: String) {
        presenter.openTeamDetails(requireContext(), userName, false, true)
    }

    /**
     * Does nothing when the conversation has no invitation URI. The share text and the analytics
     * link type both follow isGroup(): "group" for groups, "case" for everything else. The
     * LINK_SHARE event is logged before the share sheet opens.
     */
    override fun onConversationDetailsClicked(conversation: Conversation) {
        conversation.invitation?.uri?.also { uri ->
            getString(if (conversation.isGroup()) R.string.group_invite_link_text else R.string.case_invite_link_text, conversation.name, uri).also { text ->
                Bundle().also {
                    it.putString(AnalyticsParam.LINK_TYPE.id, if (conversation.isGroup()) "group" else "case")
                    it.putString(AnalyticsParam.SOURCE.id, "chat_header")
                }.also {
                    analytics.logEvent(AnalyticsEvent.LINK_SHARE, it)
                }
                presenter.shareText(requireActivity(), text)
            }
        }
    }

    /**
     * The button stays hidden while the newest message (position 0) is the first visible item.
     * Example: if item 3 is the first visible one, 3 < 1 is false, so the button shows.
     */
    fun updateBottomButtonVisibility() {
        binding.bottomOfConversationButton.visibility = if (layoutManager.findFirstVisibleItemPosition() < 1) View.GONE else View.VISIBLE
    }

    /**
     * The second argument is true only for conversations of type Chat.
     */
    override fun onParticipantClicked(participant: Participant) {
        openContactProfile(participant.userId, ConversationType.Chat == conversationViewModel.getConversationType())
    }

    /**
     * Runs in the view model's scope, so the deletion is not cancelled with the fragment's
     * lifecycle. The markers of the items sendDelete returns are passed on to deleteMessages.
     */
    override fun onMessageDeleteClicked(message: Message) {
        with(conversationViewModel) {
            viewModelScope.launch { deleteMessages(sendDelete(listOf(message)).map { it.marker }) }
        }
    }

    /**
     * Runs in the fragment's lifecycle scope, so the retry is cancelled if the fragment is
     * destroyed.
     */
    override fun onMessageRetryClicked(message: Message) {
        lifecycleScope.launch { retryMessage(message) }
    }

    /**
     * Only the first team id is used. With no team ids nothing is launched, and a blank id returns
     * before the mute toggles.
     */
    override fun onConversationMuteToggled(conversation: Conversation) {
        conversation.teamIds?.firstOrNull()?.also { teamId ->
            lifecycleScope.launch {
                if (teamId.isBlank()) {
                    return@launch
                }
                TeamDetailFragment.toggleMute(
                    teamUpdater = teamUpdater,
                    teamId = teamId
                )
            }
        }
    }

    /**
     * Only messages whose metadata carries a file name send the feedback event; tapping any other
     * message does nothing here.
     */
    override fun onMessageClicked(message: Message) {
        message.metadata?.fileName?.let { fileName ->
            with(conversationViewModel) {
                viewModelScope.launch {
                    sendFeedbackEvent(
                        conversationId = message.conversationId,
                        fileName = fileName
                    )
                }
            }
        }
    }

    override fun onMentionClicked(userId: String, isSelf: Boolean) {
        if (isSelf) {
            openSelfProfile()
        } else {
            openContactProfile(userId, ConversationType.Chat == conversationViewModel.getConversationType())
        }
    }

    /**
     * Returns quietly when the adapter has no item at that position. The status screen gets the
     * conversation id and the message marker, and SINGLE_TOP reuses an instance that is already on
     * top instead of stacking a new one. Video call messages go through videoCallLauncher; every
     * other type uses a plain startActivity.
     */
    override fun onErrorCodeReceived(position: Int) {
        val message = conversationAdapter.items[position]?.message ?: return
        val messageMarker = message.marker
        val intent = Intent(requireContext(), MessageStatusActivity::class.java)
            .putExtra(MessageStatusActivity.conversationIdKey, conversationId)
            .putExtra(MessageStatusActivity.messageMarkerKey, messageMarker)
            .apply { addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP) }
        when (message.type) {
            SystemMessageType.VideoCall -> {
                videoCallLauncher.launch(intent)
            }

            else -> {
                startActivity(intent)
            }
        }
    }

    /**
     * Launched in the view model's scope, so the resend outlives this fragment's lifecycle.
     */
    override fun onDismissRequested() {
        with(conversationViewModel) {
            viewModelScope.launch { resendWaveMessages() }
        }
    }

    /**
     * Called by the scroll listener each time the newest message comes into view. It zeroes the
     * badge count so the next live message starts counting from 1.
     */
    fun onScrolledToBottom() {
        newMessageCount = 0
        binding.alertNewMessageContent.setVisible(false)
        updateBottomButtonVisibility()
    }

    override fun isPreviewBannerShown(): Boolean = false

    override fun allowsSending(): Boolean = true
    /**
     * These getters read lateinit injected fields, so they throw if used before injection has run.
     */
    override val contextProvider: Marker
        get() = imageUrlResolver
    override val presenter: Navigator2
        get() = navigator
    override val presenterFactory: EntryPoint
        get() = navigationSource
    /**
     * The one options popup that is currently open. It is set when a popup is shown and cleared
     * whenever an action or a scroll dismisses it.
     */
    private var messagePopup: PopupWindow? = null

    // Count of new messages shown on the alert badge
    private var newMessageCount = 0

    @Inject
    internal lateinit var imageUrlResolver: Marker
    /**
     * Provides the component whose singleton providers onCreate uses to build chatBoxViewModel.
     */
    @Inject
    internal lateinit var viewModelFactory: NetworkProvider
    @Inject
    lateinit var navigator: Navigator2

    /**
     * Called when the list reaches its top, meaning the oldest loaded message. It asks for more
     * messages starting from that message's id.
     */
    override fun onMessage(lastMessage: Message) {
        Timber.d("reachedRecyclerTop ${lastMessage.id}")
        lifecycleScope.launch {
            getMoreMessages(lastMessage.id)
        }
    }

    /**
     * Builds the options for one message, then shows them in a popup anchored to the message view.
     * Example: your own plain-text message in a chat with nobody blocked, status Sent, not being
     * deleted, gets COPY, FORWARD, REPLY and DELETE. The same message with an Error status gets
     * only COPY and DELETE.
     */
    override fun onViewActionSelected(view: View, position: Int) {
        val item = conversationAdapter.items[position] ?: return
        val actions = ArrayList<MessageAction>()
        val message = item.message

        val messageText = message.messageText
        if (messageText != null && !messageText.isBlank()) {
            actions.add(MessageAction.COPY)
        }
        // Messages that are already being deleted get no actions except COPY.
        if (DeletionState.None == message.deletionSyncStatus) {
            val conversation = item.conversation
            // Actions that write to the conversation need a chat with no blocked participants, or
            // a non-chat conversation the current user is still active in.
            if (conversation.isChat() && !conversation.areThereAnyBlockedParticipants ||
                !conversation.isChat() && conversation.isCurrentUserStillActive()
            ) {
                if (message.syncStatus != MessageStatus2.Error) {
                    actions.add(MessageAction.FORWARD)
                    actions.add(MessageAction.REPLY)
                }
                // With no current user the id is empty, so isMyMessage gets "" to compare against.
                val userId = conversation.currentUser?.userId ?: ""
                // Delete is offered only for your own messages without a photo or file attachment,
                // and only once they are Sent or came from the server.
                if (message.isMyMessage(userId) &&
                    message.metadata?.photoId == null &&
                    message.metadata?.fileId == null &&
                    setOf(MessageStatus2.Sent, MessageStatus2.FromServer).contains(message.syncStatus)
                ) {
                    actions.add(MessageAction.DELETE)
                }
            }
        }
        // For video call messages this removal leaves REPLY as the only possible action.
        if (message.type == SystemMessageType.VideoCall) {
            actions.remove(MessageAction.COPY)
            actions.remove(MessageAction.FORWARD)
            actions.remove(MessageAction.DELETE)
        }

        // When no action applies, no popup is shown and nothing is highlighted.
        if (actions.isNotEmpty()) {
            lifecycleScope.launch {
                // Highlights the message while its options are open.
                scrollToHighlightJob(position, true)
            }

            val optionsView =
                LayoutInflater.from(context).inflate(R.layout.view_message_options, null, false)
            val listView = optionsView.findViewById<ListView>(R.id.listview)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(optionsView.resources.getResourceName(R.id.listview))
                )
            // The width is fixed at 170 dp. The height is 48 dp per action plus 20 dp: with three
            // actions that is 3 × 48 + 20 = 164 dp, converted to pixels.
            val calculatedWidth = 170.dipToPx().toInt()
            val optionsHeight = (actions.size) * 48
            val calculatedHeight =
                (optionsHeight + 20).dipToPx().toInt()
            val startPadding = 48.dipToPx().toInt()
            // Built non-focusable; setting isOutsideTouchable lets a touch outside the popup
            // dismiss it.
            val popup = PopupWindow(optionsView, calculatedWidth, calculatedHeight, false)
            messagePopup = popup
            popup.isOutsideTouchable = true
            popup.setBackgroundDrawable(BitmapDrawable(resources, ""))
            // Each branch dismisses the popup and clears messagePopup before acting, so a later
            // scroll does not dismiss a popup that is already closed.
            listView.adapter = OptionListAdapter(requireContext(), actions) { action ->
                when (action) {
                    MessageAction.FORWARD -> {
                        popup.dismiss()
                        messagePopup = null
                        openMessageForward(
                            context = requireContext(),
                            conversationId = conversationId,
                            message = message,
                        )
                    }
                    MessageAction.COPY -> {
                        popup.dismiss()
                        messagePopup = null
                        val clipboard: ClipboardManager? =
                            activity?.getSystemService(ClipboardManager::class.java)
                        // The label only names the clip; the copied content is the message text.
                        val clip = ClipData.newPlainText(
                            "copiedMessage", message.messageText
                        )
                        clipboard?.setPrimaryClip(clip)
                    }
                    MessageAction.REPLY -> {
                        popup.dismiss()
                        messagePopup = null
                        chatBoxViewModel.replyToMessage(message)
                    }
                    MessageAction.DELETE -> {
                        popup.dismiss()
                        messagePopup = null
                        with(conversationViewModel) {
                            viewModelScope.launch {
                                deleteMessages(sendDelete(listOf(message)).map { it.marker })
                            }
                        }
                    }
                }
            }
            // Uses the anchor's on-screen y position to decide where the popup goes. If the space
            // above the view, minus the 48 dp padding, is larger than the popup height, the offset
            // lifts the popup above the message. Otherwise it drops below. Example: y = 900 px,
            // padding 144 px and height 492 px give 756 > 492, so it opens above.
            val loc = IntArray(2)
            view.getLocationOnScreen(loc)
            popup.showAsDropDown(
                view,
                0,
                if (loc[1] - startPadding > calculatedHeight) -view.height - calculatedHeight else 0
            )
            // Runs on every kind of dismissal: an action, an outside touch or a scroll. It calls
            // showItemPopup for the next position with forceCancel set.
            popup.setOnDismissListener {
                showItemPopup(
                    position = position.inc(),
                    forceCancel = true,
                    eventType = null
                )
            }
        }
    }

    /**
     * Assigned in onCreate. The launchers, flows and teamUpdater all reach it, so none of them may
     * run before onCreate.
     */
    private lateinit var chatBoxViewModel: ComposeViewModel

    /** Toggles the mute of this screen's team conversation (TeamDetailFragment.toggleMute). */
    private val teamUpdater: TeamMuteUpdater
        get() = TeamMuteUpdater(chatBoxViewModel.conversationRepository, conversationId)

    /**
     * The chat box model is constructed directly from the component's providers rather than
     * through a ViewModelProvider, so each fragment instance gets a new one running on the Main
     * dispatcher. Conversation creation starts in the fragment's lifecycle scope, and the
     * conversation view model begins observing this fragment's lifecycle.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val componentX = viewModelFactory.component.singletonComponent
        chatBoxViewModel = ComposeViewModel(
            conversationId,
            componentX.repositoryProvider.get(),
            componentX.sessionMarkerProvider.get(),
            componentX.conversationRepositoryProvider.get(),
            componentX.patientFileListenerProvider.get(),
            componentX.chatConversationProvider.get(),
            componentX.imageUrlResolverProvider.get(),
            componentX.crashReporterProvider.get(),
            Dispatchers.Main,
        )
        // Set after construction because the constructor does not take the uploader.
        chatBoxViewModel.mediaUploader = componentX.mediaLibraryInteractorProvider
        lifecycleScope.launch {
            createConversation()
        }
        lifecycle.addObserver(conversationViewModel)
    }

    /**
     * Always hides the leave item and shows the profile item, whatever the base menu set.
     * invalidateOptionsMenu from the empty-chat flow runs this again.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        menu.findItem(R.id.menu_button_leave).isVisible = false
        menu.findItem(R.id.menu_button_profile).isVisible = true
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The base call inflates binding; the chat box view below is only available after it.
        super.onCreateView(inflater, container, savedInstanceState)
        binding.chatBoxComposeView.apply {
            // Ties the composition to the view's lifecycle, so it is disposed when the view is
            // destroyed, not when the fragment is.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                ConversationChatBox(chatBoxViewModel)
            }
        }
        // Collected only while the view is resumed; suggestions emitted at other times are not
        // handled by this collector. Each suggestion opens its picker with the MIME types it
        // accepts, and the matching launcher callback attaches the result.
        chatBoxViewModel.suggestionEvents.flowWithLifecycle(
            viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED
        ).onEach { suggestion ->
            when (suggestion) {
                is Suggestion.Photo -> mediaPickerLauncher.launch(
                    FileIntent.getDocumentsIntent(
                        "image/jpeg", "image/png"
                    )
                )
                is Suggestion.File -> filePickerLauncher.launch(
                    FileIntent.getFileIntent()
                )
                is Suggestion.Content -> documentLauncher.launch(
                    FileIntent.getDocumentsIntent(
                        "application/pdf"
                    )
                )
                is Suggestion.ContentPhoto -> photoLauncher.launch(
                    FileIntent.getDocumentsIntent(
                        "image/jpeg", "image/png"
                    )
                )
                is Suggestion.VideoCall -> {

                }
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Action events are handled only while the view is started. With collectLatest, an event
        // arriving while the previous one is still being handled cancels that earlier handler.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                conversationViewModel.actionEventsFlow.collectLatest { event ->
                    when (event) {

                        is ConversationViewModel.ConversationActionEvent.FileError -> {
                            makeToast(event.text)
                        }

                        is ConversationViewModel.ConversationActionEvent.RetryMessageInvalidFile -> {
                            makeToast(makeText(R.string.invalid_file_selected_error))
                        }

                        is ConversationViewModel.ConversationActionEvent.StartWavePlaying -> {
                            playAlertSound()
                        }

                        is ConversationViewModel.ConversationActionEvent.ShowWaveMessageWith -> {
                            showWaveMessage(event)
                        }

                        is ConversationViewModel.ConversationActionEvent.FetchMessagesFailed -> {
                            showMessage(makeText(R.string.fetch_message_error))
                        }

                        // Matched by identity with no "is", because this event is a single object.
                        ConversationViewModel.ConversationActionEvent.NewMessageAlertGone -> {
                            binding.messageAlertContent.isVisible = false
                        }

                        is ConversationViewModel.ConversationActionEvent.NewMessageAlertVisible -> {
                            binding.messageAlertContent.isVisible = true
                        }

                        is ConversationViewModel.ConversationActionEvent.ConnectionErrorLayoutVisible -> {
                            // The error layout follows the visible flag the event carries, in both
                            // directions.
                            binding.conversationErrorLayout.isVisible = event.visible
                        }
                    }
                }
            }
        }


        return binding.root
    }

    /**
     * Saving the draft is launched on the chat box model's own scope and dispatcher, not the
     * fragment's. The observer is removed, the disposables are cleared and the player is released.
     */
    override fun onDestroy() {
        super.onDestroy()
        with(chatBoxViewModel) { viewModelScope.launch(dispatcher) { saveDraft() } }
        lifecycle.removeObserver(conversationViewModel)
        compositeDisposable.clear()
        mediaPlayer?.release()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The first listener triggers loading more messages; the second only refreshes the
        // jump-to-bottom button when its callback reports true.
        binding.messageList.addOnScrollListener(LoadMoreScrollListener(-30) {
            getMoreMessages()
        })

        binding.messageList.addOnScrollListener(
            LoadMoreScrollListener(
                -100,
                50
            ) { needs ->
                if (needs) {
                    updateBottomButtonVisibility()
                }
            })

        // Both controls reset the badge count and the counter text, then scroll to the newest
        // message. The banner additionally re-checks the bottom button, while the button hides
        // itself.
        with(binding) {
            alertNewMessageContent.setOnClickListener {
                newMessageCount = 0
                alertNewMessageContent.setVisible(false)
                alertNewMessageCounter.text = ""
                updateBottomButtonVisibility()
                scrollToBottom()
            }

            bottomOfConversationButton.setOnClickListener {
                newMessageCount = 0
                alertNewMessageContent.setVisible(false)
                alertNewMessageCounter.text = ""
                bottomOfConversationButton.setVisible(false)
                scrollToBottom()
            }
        }

        // Reads the conversation arguments, or the saved state, in the fragment's lifecycle scope.
        lifecycleScope.launch {
            extractConversationArguments(savedInstanceState)
        }

        // A swipe on a message row passes that row's position to swipeAction.
        val simpleItemTouchCallback =
            SwipeActionCallback(requireContext()) { _, position, _ ->
                swipeAction(position)
            }
        val itemTouchHelper = ItemTouchHelper(simpleItemTouchCallback)
        itemTouchHelper.attachToRecyclerView(binding.messageList)

        // Any scroll passes its dy to hideItemPopup; one that leaves the newest message (position 0)
        // in view has reached the bottom.
        binding.messageList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                hideItemPopup(recyclerView, dy)
                if (layoutManager.findFirstVisibleItemPosition() == 0) onScrolledToBottom()
            }
        })

        // Null change sets are dropped; the subscription lives in compositeDisposable until the
        // view is destroyed.
        val messageChanges = observeMessageChanges().filter { it != null }
            .subscribe { changes -> updateMessages(changes) }
        // The subscription is added to the composite so onDestroy's clear() disposes of it. The
        // observer below also removes it when the view is destroyed; CompositeDisposable.remove
        // disposes what it removes.
        compositeDisposable.add(messageChanges)
        viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) compositeDisposable.remove(messageChanges)
        })

        // Loading starts with the view's lifecycle scope, so it is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch { loadMessages() }
        with(conversationViewModel) {
            viewLifecycleOwner.lifecycleScope.launch {
                // Conversation events are collected only while resumed, so alerts and badge counts
                // are not processed while the screen is merely visible behind another.
                repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    conversationEventsFlow.collectLatest { event ->
                        when (event) {
                            is ConversationViewModel.ConversationEvent.OccupantsUpdated -> {
                                updateOccupants(event.conversation)
                            }
                            is ConversationViewModel.ConversationEvent.AddMessage -> {
                                // Messages from the initial load are added silently; live messages
                                // play the alert and raise the badge count, except the user's own,
                                // which only comes into view (once the list has it).
                                if (event.initialLoad) {
                                    // Initial-load messages take the single-message path, which
                                    // plays no sound and shows no badge.
                                    addMessage(event.message)
                                } else if (event.own) {
                                    addMessages(event.message)
                                    // Waits a second before scrolling to the newest message, so
                                    // the list has taken the new message first.
                                    lifecycleScope.launch { delay(1000L); scrollToBottom() }
                                } else {
                                    addMessages(event.message)
                                    // Once the list has had time to show it: the alert and the scroll to it.
                                    lifecycleScope.launch { delayedRefresh() }
                                    newMessageCount++

                                    with(binding.alertNewMessageCounter) {
                                        // The counter shows at most 99, while the text uses the
                                        // real count. Example: at 150 new messages the badge reads
                                        // "99" and the text is the plural form for 150.
                                        text = (newMessageCount.takeIf { newMessageCount < 100 } ?: 99).toString()
                                        binding.alertNewMessageText.text = resources.getQuantityString(R.plurals.new_messages_count, newMessageCount, newMessageCount)
                                        binding.alertNewMessageContent.setVisible(true)
                                        binding.bottomOfConversationButton.setVisible(true)
                                    }
                                }
                            }
                            is ConversationViewModel.ConversationEvent.UpdateMessages -> {
                                // The same update path the Rx message-change subscription uses.
                                updateMessages(event.messages)
                            }
                            is ConversationViewModel.ConversationEvent.LoadConversation -> {
                                populateConversationUi(event.info)
                            }
                            is ConversationViewModel.ConversationEvent.UpdateOnlineWatchers-> {
                                updateConversationStatus(event.conversation)
                            }
                            ConversationViewModel.ConversationEvent.LeaveTeamSuccess -> {
                                // After leaving the team successfully, the conversation UI is
                                // closed.
                                popConvoUi()
                            }
                            ConversationViewModel.ConversationEvent.LeaveTeamFailure -> {
                                makeToast(R.string.leave_group_error_failed_to_leave)
                            }
                            is ConversationViewModel.ConversationEvent.UpdateMutedState -> {
                                updateMute(event.isMuted)
                            }
                            ConversationViewModel.ConversationEvent.DestroyCurrentFragmentWithAnimation -> {
                                destroyCurrentFragmentWithAnimation()
                            }
                        }
                    }
                }
            }
            // A null value means the user has not blocked anyone. Then the list and the input show
            // and the blocked panel hides, and the reverse when a value is present. The text names
            // the first active participant who is not the user. If there is none, the collector
            // returns before setting it, but the visibility changes have already been applied.
            viewLifecycleOwner.lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    blockedByMeFlow.collectLatest {
                        binding.messageList.isVisible = it == null
                        binding.messageInputContent.isVisible = it == null
                        binding.youBlockedContent.isVisible = it != null
                        binding.chatBlockedWithText.text = getString(R.string.blocked_participant_message,
                            conversationViewModel.participants.firstOrNull { participant ->
                                participant.isActive && !participant.isSelf
                            }?.name ?: return@collectLatest
                        )
                    }
                }
            }
            viewLifecycleOwner.lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // Every item from this flow is flagged as initial load before it is added,
                    // marking it as loaded history rather than a live arrival.
                    messageItemsFlow.collectLatest {
                        it.forEach { value -> value.initialLoad = true }
                        addMessages(it)
                    }
                }
            }
            viewLifecycleOwner.lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // A non-null value means someone has blocked the user, and the send-disabled
                    // panel then shows.
                    blockedMeFlow.collectLatest {
                        binding.chatSendDisabledContent.isVisible = it != null
                    }
                }
            }
            viewLifecycleOwner.lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // Each new invite value replaces the previous one; once it is set, the
                    // messages are shown again.
                    inviteFlow.collectLatest {
                        clearAndSetInvite(it) {
                            showMessages()
                        }
                    }
                }
            }
            viewLifecycleOwner.lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    emptyChatFlow.collectLatest {
                        binding.emptyChatContent.isVisible = it != null
                        // Rebuilds the options menu so onCreateOptionsMenu reapplies its
                        // visibility choices.
                        activity?.invalidateOptionsMenu()
                    }
                }
            }
            viewLifecycleOwner.lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // Pushes each input value from the conversation model into the chat box's text
                    // entry.
                    inputFlow.collectLatest {
                        chatBoxViewModel.updateChatTextEntryValue(it)
                    }
                }
            }
            viewLifecycleOwner.lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    // Participants reach the chat box only while the view is resumed.
                    participantsFlow.collectLatest {
                        chatBoxViewModel.setParticipants(it)
                    }
                }
            }
        }
    }

    /**
     * The list hands over the messages it has loaded: they are marked read, and the read statuses'
     * upload is queued.
     */
    override fun setParticipants(messages: List<Message>) {
        // The application context is taken before the coroutine starts. requireContext() would
        // throw if the fragment were detached when the coroutine resumed, and the application
        // context outlives the activity. The read statuses are saved first, and only then is the
        // upload worker enqueued.
        val context = requireContext().applicationContext
        lifecycleScope.launch {
            viewModel.saveParticipantsCoroutine(messages, conversationId)
            UpdateMessageStatusWorker.enqueue(context)
        }
    }
    /**
     * The compose list shows messageItems. A popup request from it reaches showItemPopup with
     * forceCancel false, unlike the dismissal path, which forces cancellation.
     */
    override fun setupMessageList() {
        super.setupMessageList()
        binding.messagesComposeView.setContent {
            MessagesBox(messages = messageItems, messageListener = object : MessageListener {
                override fun onMessagePopupRequested(position: Int, eventType: MotionEventType) {
                    showItemPopup(position, forceCancel = false, eventType = eventType)
                }
            })
        }
    }

    /**
     * Leaving the conversation opens its details screen.
     */
    override fun onConversationLeft(conversation: Conversation) {
        openConversationDetails(conversation)
    }

    /**
     * The archived conversation's details open in ExternalChatDetailsActivity, which is told only
     * this fragment's conversation id.
     */
    override fun onConversationArchived(conversation: Conversation) {
        val context = requireContext()
        val intent = Intent(context, ExternalChatDetailsActivity::class.java)
        intent.putExtra("extra.conversation.id", conversationId)
        context.startActivity(intent)
    }

    // Members the chat screen's actions (ConversationFragmentActions.kt) work with.

    /** This screen's conversation view model, for the screen's actions. */
    internal val screenViewModel: ConversationViewModel
        get() = conversationViewModel

    /** This screen's chat box view model, for the screen's actions. */
    internal val chatBox: ComposeViewModel
        get() = chatBoxViewModel

    /** The messages the compose message list (MessagesBox) shows, in the order they were added. */
    internal val messageItems = androidx.compose.runtime.mutableStateListOf<Message>()

    /** The Rx subscriptions of this screen; disposed with the fragment. */
    internal val compositeDisposable = io.reactivex.rxjava3.disposables.CompositeDisposable()

    /** A scroll of the message list closes the options popup of a message, if one is open. */
    fun hideItemPopup(recyclerView: RecyclerView, dy: Int) {
        // RecyclerView also reports scrolls with dy 0 after layout changes. Those leave the popup
        // open; only real vertical movement closes it.
        if (dy != 0) {
            messagePopup?.dismiss()
            messagePopup = null
        }
    }
}
