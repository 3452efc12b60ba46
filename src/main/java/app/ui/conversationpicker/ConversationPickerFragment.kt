/*
 * Lets the user pick a conversation to send something to, where the kind of item to send is taken
 * from the fragment arguments. onCreate picks a PickerType from those arguments, and onViewCreated
 * uses it to set the instruction and button labels. A pager over the view model's conversations
 * drops user-archived ones and feeds ConversationListAdapter. Tapping a row or the enabled send
 * button hands a Conversation to ConversationPickedHandler, and the send-to-new-chat button hands
 * control back to the hosting activity.
 */
package app.ui.conversationpicker

import app.ui2.PickerType
import nz.co.dravonia.app.infrastructure.models.Conversation
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.paging.LoadState
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import androidx.recyclerview.widget.LinearLayoutManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.filter
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import nz.co.dravonia.app.R
import nz.co.dravonia.app.databinding.FragmentConversationPickerBinding
import nz.co.dravonia.app.infrastructure.models.MediaModel
import nz.co.dravonia.app.infrastructure.models.PatientFileDetails
import nz.co.dravonia.app.infrastructure.models.rpc.ForwardedMessageData
import nz.co.dravonia.app.infrastructure.utils.DividerItemDecoration
import nz.co.dravonia.app.infrastructure.utils.Marker
import nz.co.dravonia.app.ui.camera.NewMediaPatientData
import nz.co.dravonia.app.ui.messages.conversation.picker.ConversationPickerActivity

class ConversationPickerFragment :
    BaseConversationPickerFragment() {

    /**
     * Set in onCreateView, so it must not be read before that or after the view is gone.
     */
    private lateinit var binding: FragmentConversationPickerBinding

    /**
     * Taken from requireActivity() in onCreate, so hosting this fragment in any other activity
     * throws ClassCastException.
     */
    lateinit var pickerActivity: ConversationPickerActivity
    /**
     * Left uninitialized when no argument matches, and then the reads in onViewCreated throw
     * UninitializedPropertyAccessException.
     */
    lateinit var pickerType: PickerType

    @Inject
    lateinit var imageUrlResolver: Marker

    private lateinit var conversationListPickerAdapter: ConversationListAdapter

    /**
     * Scoped to this fragment, so the selection lasts as long as the fragment does, even when its
     * view is recreated.
     */
    private val viewModel: ConversationPickerViewModel by viewModels()

    override val layoutResId: Int? get() = R.layout.fragment_conversation_picker

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        pickerActivity = requireActivity() as ConversationPickerActivity

        // The checks below run one after another, so when several payloads are present the last
        // match wins: a forwarded message overrides a patient file, which overrides shared media,
        // which overrides patient media.
        val extras = arguments

        extras?.getParcelable<NewMediaPatientData>("extras.NewMediaPatientData")?.let {
            pickerType = PatientMediaPicker(
                it,
                getString(R.string.create_new_library_item_file_picker_instructions),
                getString(R.string.create_new_library_item_send_button_text),
                getString(R.string.create_new_library_item_send_to_new_chat_button_text)
            )
        }

        MediaModel.getFromBundle(extras)?.let {
            pickerType = ShareMediaPicker(
                it,
                getString(R.string.create_new_library_item_file_picker_instructions),
                getString(R.string.create_new_library_item_send_button_text),
                getString(R.string.create_new_library_item_send_to_new_chat_button_text)
            )
        }

        PatientFileDetails.getFromBundle(extras)?.let {
            pickerType = PatientFilePicker(
                it,
                getString(R.string.attach_file_picker_instructions),
                getString(R.string.create_new_library_item_send_button_text),
                getString(R.string.attach_file_send_to_new_chat_button_text)
            )
        }

        ForwardedMessageData.getFromBundle(extras)?.let {
            pickerType = ForwardMessagePicker(
                it,
                getString(R.string.forward_message_picker_instructions),
                getString(R.string.forward_message_picker_action),
                getString(R.string.attach_file_picker_button_text)
            )
        }
    }

    /** Marks the tapped row's conversation as the one the send button sends to. */
    fun selectConversation(conversation: Conversation) {
        // Row taps reach this method through the adapter's handler; the view model's
        // selectedConversationFlow then enables the send button.
        viewModel.selectConversation(conversation)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentConversationPickerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.sendButton.setOnClickListener {
            // Reads the current selection at click time, so a click with nothing selected does
            // nothing; this handler gets 0 while the row handler gets 1.
            viewModel.selectedConversationFlow.value?.let { ConversationPickedHandler(this@ConversationPickerFragment, 0).invoke(it as Conversation) }
        }

        binding.sendToNewChat.setOnClickListener {
            pickerActivity.sendToNewChat()
        }

        with(binding) {
            conversationListPickerAdapter =
                ConversationListAdapter(imageUrlResolver, ConversationPickedHandler(this@ConversationPickerFragment, 1))

            // button enabled only if non-null conversation selected
            viewModel.selectedConversationFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
                .onEach { conversation -> sendButton.isEnabled = conversation != null }
                .launchIn(viewLifecycleOwner.lifecycleScope)

            // show the loading and empty states of the conversation list
            viewLifecycleOwner.lifecycleScope.launch {
                // Re-evaluated on every load-state change, so the two views follow each refresh.
                conversationListPickerAdapter.loadStateFlow.collect { loadStates ->
                    val isLoading = loadStates.refresh is LoadState.Loading
                    loadingAnimation.isVisible = isLoading
                    // The empty view shows only after a refresh has finished with no rows left
                    // after filtering; it stays hidden while loading, even if the list is still
                    // empty.
                    emptyStateView.isVisible = !isLoading && conversationListPickerAdapter.itemCount == 0
                }
            }

            conversationListView.apply {
                adapter = conversationListPickerAdapter
                layoutManager = LinearLayoutManager(context)
                // Inset the divider so that it starts at the left of the text rather than the left of the layout
                val decoration = DividerItemDecoration(context)
                // For example, with an avatar 48 px wide and 8 px of padding the inset is 48 + 8 ×
                // 2 = 64 px.
                decoration.insetStart = resources.getDimensionPixelSize(R.dimen.conversation_list_avatar_width) +
                        resources.getDimensionPixelSize(R.dimen.conversation_list_avatar_padding) * 2
                addItemDecoration(decoration)
            }

            // Requires pickerType from onCreate; each picker supplies its own labels.
            sendToNewChatText.text = pickerType.getSendToNewChatButtonText()
            instructionsText.text = pickerType.getInstructionsText()
            sendButton.text = pickerType.getSendButtonText()
        }

        // collect conversations
        val pickerViewModel = viewModel
        // The factory runs again for every new paging source, so a fresh source is made after each
        // invalidation. The archived filter works per page, so a page of 20 can show fewer rows.
        // cachedIn keeps loaded pages while collection pauses below RESUMED, so resuming does not
        // reload from the start.
        Pager(PagingConfig(pageSize = 20, initialLoadSize = 20)) { pickerViewModel.conversationsPagingSource() }
            .flow
            .map { pagingData ->
                pagingData.filter { conversation -> !conversation.isArchivedByUser }
            }
            .cachedIn(viewLifecycleOwner.lifecycleScope)
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
            .onEach { conversationListPickerAdapter.submitData(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
