/*
 * Shows one conversation's messages in a list and lets the user open a sender's details or send a
 * call id back to the calling activity. onCreate checks the arguments and starts loading through
 * the view model. onCreateView builds the list and submits every state the view model publishes
 * while the view is resumed.
 */
package app.ui.messages

import app.ui.adapters.MessageListAdapter
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import bindings.ConversationBinding
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import navigation.Navigator2
import app.network.CeloApiService
import nz.co.dravonia.app.R
import nz.co.dravonia.app.infrastructure.utils.Marker
import nz.co.dravonia.app.infrastructure.utils.extraKey
import androidx.viewbinding.ViewBindings

class ConversationFragment : HiltFragmentBase() {

    private lateinit var binding: ConversationBinding

    private val viewModel: ConversationViewModel2 by viewModels()

    @Inject
    lateinit var navigator: Navigator2

    @Inject
    lateinit var imageUrlResolver: Marker

    @Inject
    lateinit var viewStateHelper: CeloApiService

    private var conversationId: String? = null
    private lateinit var adapter: MessageListAdapter

    /**
     * The same layout is inflated directly in onCreateView.
     */
    override val layoutResId: Int? get() = R.layout.conversation

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        conversationId = requireArguments().getString(CONVERSATION_ID)

        val messageMarker = requireArguments().getString(MESSAGE_MARKER)
        // An empty string counts as missing, so the screen closes and no loading starts.
        if (conversationId.isNullOrEmpty() || messageMarker.isNullOrEmpty()) {
            requireActivity().finish()
        } else {
            val viewModel = this.viewModel
            // These local copies give the coroutine non-null values that later changes to the
            // property cannot affect.
            val conversationId = this.conversationId!!
            // Runs in the fragment's lifecycleScope so loading continues across view recreation. The latest
            // messages are fetched before collecting the stored list starts.
            lifecycleScope.launch {
                // Without a signed-in user there is nothing to load
                val userId = viewModel.userInfoInteractor.getUserId() ?: return@launch
                // The signed-in user's id is stored in currentOpenConvoId, and the adapter's
                // sender callback compares clicked ids against it.
                viewModel.currentOpenConvoId = userId
                viewModel.messageInteractor.fetchLatestMessages(userId, conversationId, messageMarker)
                viewModel.messageInteractor.getMessages(conversationId, messageMarker)
                    .collect { viewModel.onMessagesLoaded(conversationId, it) }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.conversation, container, false)
        // If the list view is missing, this fails here and names the resource, rather than failing
        // later on first use.
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recyclerView)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.recyclerView)
            )
        // The layout's root must be a FrameLayout; otherwise this cast throws.
        binding = ConversationBinding(view as FrameLayout, recyclerView)
        adapter =
            MessageListAdapter(
                imageUrlResolver,
                { userId ->
                    val currentUserId = viewModel.currentOpenConvoId
                    // Clicking the signed-in user opens their own profile, and any other id opens
                    // that contact's details.
                    if (userId == currentUserId)
                        navigator.openProfile(requireContext())
                    else
                        navigator.openContactDetails(requireContext(), userId, false)
                },
                { callId ->
                    val activity = requireActivity()
                    // The call id goes back to the caller as an OK result under CALL_ID before the
                    // activity closes.
                    activity.setResult(Activity.RESULT_OK, Intent().apply {
                        putExtra(CALL_ID, callId)
                    })
                    activity.finish()
                }
            )
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        // Collection runs only while the view is at least RESUMED. It restarts on each resume and
        // ends when the view's lifecycle scope is cancelled.
        viewModel.state
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
            .onEach {
                adapter.submitList(it as List<*>)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        return binding.root
    }

    /**
     * These keys are derived from this class. Callers put CONVERSATION_ID and MESSAGE_MARKER in
     * the arguments and read CALL_ID from the result.
     */
    companion object {
        @JvmField
        val CONVERSATION_ID = extraKey(ConversationFragment::class.java, "conversationId")
        @JvmField
        val MESSAGE_MARKER = extraKey(ConversationFragment::class.java, "messageMarker")
        val CALL_ID = extraKey(ConversationFragment::class.java, "callId")
    }
}
