/*
 * Base screen for a conversation: it reads the conversation id and message marker from its
 * arguments, shows messages in a RecyclerView fed by ConversationAdapter, sets the toolbar title
 * and click action, and routes list callbacks to the presenter. The lifecycle order matters:
 * onCreate builds the adapter, onCreateView inflates the binding, and onViewCreated attaches the
 * list and subscribes to its layout changes, each of which asks the view model for messages.
 * onResume resets the selection and sends it to the view model. onDestroyView undoes the view
 * setup, because the adapter, the layout manager and the disposables outlive each view.
 */
package app.conversation3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapters.ConversationAdapter
import app.ui.adapters.RpcListener
import app.ui.binding.ConversationBinding
import com.jakewharton.rxbinding4.view.layoutChangeEvents
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.AppLogger
import navigation.EntryPoint
import navigation.Navigator2
import nz.co.dravonia.app.R
import nz.co.dravonia.app.clean.presentation.conversation.details.NewConversationDetailsActivity
import nz.co.dravonia.app.infrastructure.models.Conversation
import nz.co.dravonia.app.infrastructure.models.ConversationType
import nz.co.dravonia.app.infrastructure.models.Participant
import nz.co.dravonia.app.infrastructure.models.PersonNameFormatter
import nz.co.dravonia.app.infrastructure.models.rpc.Message
import nz.co.dravonia.app.infrastructure.utils.Marker
import nz.co.dravonia.app.infrastructure.utils.setVisible
import nz.co.dravonia.app.infrastructure.utils.showComposeView
import nz.co.dravonia.app.ui.messages.conversation.ConversationActivity
import videocall.MediaDeleteFragment
import java.util.concurrent.TimeUnit

/**
 * Subclasses supply the presenter, the Marker handed to the adapter and the sending and preview
 * rules; the RpcListener callbacks that are not final are empty here so subclasses can override
 * them.
 */
abstract class BaseConversationFragment : MediaDeleteFragment(), RpcListener {
    abstract val presenterFactory: EntryPoint
    abstract val presenter: Navigator2

    /**
     * Created in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var conversationAdapter: ConversationAdapter

    val viewModel: ConversationMediaViewModel by viewModels()

    lateinit var binding: ConversationBinding

    /**
     * reverseLayout is true, so adapter position 0 sits at the bottom and higher positions stack
     * upward; it is created on first access and kept for the fragment's whole life.
     */
    val layoutManager: LinearLayoutManager by lazy {
        LinearLayoutManager(
            this.context,
            RecyclerView.VERTICAL, true
        ).apply {
            stackFromEnd = false
        }
    }

    /**
     * Holds the layout-change subscription; clear() in onDestroyView disposes it but keeps the
     * composite usable for the next view.
     */
    private val disposables = CompositeDisposable()

    final override val layoutResId: Int = R.layout.fragment_conversation

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // requireArguments throws if the fragment has no arguments; a missing id extra becomes an
        // empty string rather than an error.
        conversationId = requireArguments().getString(ConversationActivity.EXTRA_CONVERSATION_ID) ?: ""
        messageMarker = requireArguments().getString(ConversationActivity.EXTRA_MESSAGE_MARKER)
        AppLogger.info("messageMarker = $messageMarker")
        // Reads the abstract contextProvider, so subclasses must have it ready by the time
        // onCreate runs.
        conversationAdapter = ConversationAdapter(requireContext(), this, contextProvider)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ConversationBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The layout manager is detached because a RecyclerView refuses a LayoutManager still attached
     * to another one, and the recreated view reuses this same lazy instance.
     */
    final override fun onDestroyView() {
        conversationAdapter.unregisterAdapterDataObserver(adapterDataObserver)
        binding.messageList.layoutManager = null
        disposables.clear()
        super.onDestroyView()
    }

    final override fun onResume() {
        AppLogger.info("onResume")
        super.onResume()

        // Cleared on every resume, so sendMessages here always receives an empty list.
        selectedParticipants = setOf()
        viewModel.sendMessages(conversationId, selectedParticipants.toList())
    }

    /**
     * Needs the binding and the adapter, so it runs from onViewCreated, after both exist.
     */
    open fun setupMessageList() {
        showComposeView(binding.connectionStatusBanner, false)
        layoutManager.isSmoothScrollbarEnabled = false

        binding.messageList.layoutManager = layoutManager
        binding.messageList.setHasFixedSize(true)
        // With no item animator, notifyItemChanged updates such as the highlight payloads rebind
        // without a change animation.
        binding.messageList.itemAnimator = null

        // Throws ClassCastException if the host activity is not an AppCompatActivity.
        val appCompatActivity = activity as AppCompatActivity

        appCompatActivity.setSupportActionBar(binding.toolbar)
        // enable 'Back' button
        appCompatActivity.supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Add adapter
        binding.messageList.adapter = conversationAdapter

        // Paired with the unregister in onDestroyView, so the longer-lived adapter keeps one
        // observer per view.
        conversationAdapter.registerAdapterDataObserver(adapterDataObserver)
    }

    /**
     * Emits the first visible position after layout changes: repeats are dropped, then a value
     * passes only after 100 ms without a newer one; the isAdded filter drops values that arrive
     * after the fragment is detached.
     */
    fun observeMessageList(): Observable<Int> {
        return binding.messageList.layoutChangeEvents()
            .map { layoutManager.findFirstVisibleItemPosition() }
            .distinctUntilChanged()
            .debounce(100, TimeUnit.MILLISECONDS)
            .filter { isAdded }
    }

    /**
     * Binds the toolbar title and its click action for the conversation.
     */
    fun bindConversationTitle(conversation: Conversation) {

        // Branches are tried in order, so a group or case conversation never reaches the External
        // branch; each branch yields a click action and a title that may be null.
        val (menuAction, title) = when {
            conversation.type == ConversationType.ChatAsTeamMember -> {
                // The title is null when there is no requester, which hides the name view.
                Pair(
                    { openConversationDetails(conversation) },
                    conversation.teamConversationRequester?.let { PersonNameFormatter.formatFullNameWithTitle(it) }
                )
            }
            conversation.type == ConversationType.ChatWithOtherTeam -> {
                Pair({ openConversationDetails(conversation) }, conversation.name)
            }
            conversation.type == ConversationType.SelfChat -> {
                val name = conversation.currentUser?.let { PersonNameFormatter.formatFullName(it) }
                Pair({ presenter.openProfile(requireContext()) }, getString(R.string.conversation_activity_self_conversation, name))
            }
            conversation.isGroupOrCase() -> {
                Pair(
                    { openConversationDetails(conversation) },
                    if (conversation.hasName) conversation.name else getString(R.string.participants_title_group, conversation.liveParticipants.size + 1)
                )
            }
            conversation.type == ConversationType.External -> {
                // Missing name parts become empty strings: only "Ann" gives "Ann ", and no data
                // gives " ", which is not empty, so the name view stays visible.
                val externalName = (conversation.patientData?.firstName ?: "") + " " + (conversation.patientData?.lastName ?: "")

                // The external chat's own details (ConversationMenuAction's last slot).
                Pair(
                    ConversationMenuAction(this, conversation, 3),
                    externalName
                )
            }
            conversation.liveParticipants.isNotEmpty() -> {
                // The contact is the first live participant whose userId differs from the current
                // user's.
                val contact = conversation.liveParticipants
                    .find { it.userId != conversation.currentUser?.userId }
                    ?.toContact()
                // Falls back to the conversation details when no such participant exists or
                // toContact returns null.
                val openProfileAction: () -> Unit = {
                    contact?.let {
                        openContactProfile(
                            contactId = it.id,
                            isConsultant = false
                        )
                    } ?: openConversationDetails(conversation)
                }
                Pair(openProfileAction, conversation.liveParticipants.firstOrNull()?.let { PersonNameFormatter.formatFullName(it) })
            }
            else -> {
                Pair({ }, getString(R.string.conversation_deleted_user))
            }
        }

        // Hidden when the title is null or empty; setting null text then shows nothing.
        binding.conversationMessageContactName.setVisible(!title.isNullOrEmpty())
        binding.conversationMessageContactName.text = title

        // Replaces any earlier listener, so only the action from the latest call runs.
        binding.toolbar.setOnClickListener {
            menuAction()
        }
    }

    fun openContactProfile(contactId: String, isConsultant: Boolean) {
        presenter.openContactDetails(requireContext(), contactId, isConsultant)
    }

    fun openConversationDetails(conversation: Conversation) {
        presenter
        val context = requireContext()
        // conversation.id!! throws NullPointerException when the conversation has no id.
        context.startActivity(
            android.content.Intent(context, NewConversationDetailsActivity::class.java)
                .putExtra("extra.conversation.id", conversation.id!!)
        )
    }

    final override fun onLoadMoreRequested() {
        presenter.openProfile(requireContext())
    }

    override fun onUserNameClicked(userName: String) {
    }

    override fun onMentionClicked(userId: String, showConfirmation: Boolean) {
    }

    override fun onMessageClicked(message: Message) {
    }

    override fun onMessageDeleteClicked(message: Message) {
    }

    override fun onMessageRetryClicked(message: Message) {
    }

    /**
     * The action string is passed as the media id; the coroutine runs in lifecycleScope, so it is
     * cancelled when the fragment is destroyed.
     */
    final override fun onMessageReactionClicked(message: Message, action: String) {
        lifecycleScope.launch {
            openPhotoPreview(action, message)
        }
    }

    /**
     * Opens the photo preview of [message]'s photo, with the photos of the loaded messages to page
     * through.
     */
    suspend fun openPhotoPreview(mediaId: String, message: Message) {
        OpenPhotoPreviewCoroutine(this, mediaId, message).invoke(lifecycleScope)
    }

    /**
     * The message's conversation id and marker go with the user id so the details screen can refer
     * back to that message.
     */
    final override fun onMessageReplyClicked(message: Message, userId: String) {
        presenter.openPatientFileDetails(
            requireContext(),
            userId,
            message.conversationId,
            message.marker
        )
    }

    override fun onErrorCodeReceived(errorCode: Int) {
    }

    override fun onConversationLeft(conversation: Conversation) {
    }

    override fun onDismissRequested() {
    }

    /**
     * The message list's link callback: a tap on "join" of a video call message still in progress
     * hands over the call id. Ignored unless the host activity is a ConversationActivity.
     */
    final override fun onLinkClicked(callId: String) {
        (activity as? ConversationActivity)?.joinCall(callId)
    }

    override fun onViewActionSelected(messageView: View, position: Int) {
    }

    override fun onParticipantClicked(participant: Participant) {
    }

    override fun onConversationArchived(conversation: Conversation) {
    }

    override fun onConversationMuteToggled(conversation: Conversation) {
    }

    override fun onConversationDetailsClicked(conversation: Conversation) {
    }

    /** The list's close callback; the conversation screens keep nothing open that needs closing. */
    override fun onClose() {
    }

    abstract val contextProvider: Marker
    abstract fun isPreviewBannerShown(): Boolean
    abstract fun allowsSending(): Boolean
    abstract fun setParticipants(messages: List<Message>)

    /**
     * The menu provider is bound to viewLifecycleOwner, so it is removed with the view and added
     * again for the next one.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as ComponentActivity).addMenuProvider(
            ConversationToolbarMenuProvider(this),
            viewLifecycleOwner
        )

        setupMessageList()

        // Layout changes reach the view model only while the adapter has items; throttleFirst
        // passes the first change in each 100 ms window, LATEST keeps only the newest if the
        // consumer lags, and getMessages runs on an io thread.
        val subscription = observeMessageList()
            .filter { conversationAdapter.itemCount > 0 }
            .throttleFirst(100, TimeUnit.MILLISECONDS)
            .toFlowable(BackpressureStrategy.LATEST)
            .observeOn(Schedulers.io())
            .subscribe({
                viewModel.getMessages(conversationId)
            }, {
                AppLogger.error(it)
            })
        // Disposed by disposables.clear() in onDestroyView, so no request follows a destroyed
        // view.
        disposables.add(subscription)
    }

    /**
     * Built during construction, so it is ready before onViewCreated registers it and
     * onDestroyView unregisters it.
     */
    private val adapterDataObserver = SearchScrollObserver(this)

    /**
     * Set in onCreate from the arguments.
     */
    lateinit var conversationId: String
    /**
     * Null when the marker extra is absent; the preview loader dereferences it with !!.
     */
    var messageMarker: String? = null
    var isLoading = false

    /** Whether the toolbar shows its back item (ConversationToolbarMenuProvider); off unless a screen turns it on. */
    var isMenuEnabled = false

    /**
     * Whether the toolbar offers search in this conversation: only where the user takes part in it
     * (the full conversation), not in the read-only preview.
     */
    val isSearchAvailable: Boolean
        get() = allowsSending()

    /**
     * Reset to empty on every onResume before being sent.
     */
    var selectedParticipants: Set<Message> = emptySet()

    /**
     * Waits one second, then replays the highlight animation on the row at [position] (the
     * message the list scrolled to).
     */
    suspend fun markReadDelay(position: Int) {
        delay(1000L)
        // Posting puts the highlight on the view's thread after the wait; if the coroutine is
        // cancelled during the delay, nothing is posted.
        binding.rootView.post(HighlightRunnable(this, position, 1))
    }

    /**
     * Highlights the row at [position] when [highlight] is set and it is not highlighted yet,
     * clearing the previously highlighted row first so at most one row shows the highlight;
     * otherwise clears the highlight of [position]. Nothing changes while the list is computing a
     * layout (RecyclerView throws on change notifications then) or when the position does not
     * exist.
     */
    fun scrollToHighlightJob(position: Int, highlight: Boolean) {
        if (binding.messageList.isComputingLayout) return
        val adapter = conversationAdapter
        // With 5 items, position 5 returns here (5 < 6) while position 4 goes on.
        if (adapter.itemCount < position + 1) return
        val current = adapter.highlightedPosition
        // With row 2 highlighted, (4, true) hides 2, shows 4 and records 4; calling (4, true)
        // again takes the else branch and clears 4.
        if (current != position && highlight) {
            if (current != null) {
                adapter.notifyItemChanged(current, listOf(ConversationAdapter.PAYLOAD_HIDE_HIGHLIGHT))
            }
            adapter.notifyItemChanged(position, listOf(ConversationAdapter.PAYLOAD_HIGHLIGHT))
            adapter.highlightedPosition = position
        } else {
            adapter.notifyItemChanged(position, listOf(ConversationAdapter.PAYLOAD_HIDE_HIGHLIGHT))
            adapter.highlightedPosition = null
        }
    }

    companion object {
        const val MAX_OFFSET = 0
    }

}
