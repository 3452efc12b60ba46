/*
 * Runs search inside one conversation: onCreate builds the view model for the conversation id in
 * the arguments, onCreateView inflates the layout and adds a SearchMenuProvider, and onViewCreated
 * wires up the list, buttons and collectors. Typed queries travel through SearchMenuProvider and
 * SearchQueryCollector to viewModel.search, and uiState comes back through MessageListCollector
 * into the adapter and the retry button. A tapped result goes to onResultClicked, and each marker
 * from openMessageEvents opens the conversation at that message. viewModel must be set in
 * onCreate, and binding in onCreateView, before any collector or click uses them.
 */
package app.conversation5

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import nz.co.dravonia.app.R
import nz.co.dravonia.app.infrastructure.utils.extraKey
import navigation.Navigator2
import nz.co.dravonia.app.databinding.FragmentChatBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ConversationFragment : BaseHiltFragment() {

    lateinit var viewModel: SearchInConversationViewModel

    @Inject
    lateinit var factory: SearchInConversationViewModel.Factory

    lateinit var binding: FragmentChatBinding

    @Inject
    lateinit var navigator: Navigator2

    lateinit var searchView: SearchView

    override val layoutResId: Int? get() = R.layout.fragment_chat

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The !! throws if the fragment was created without ARG_CONVERSATION_ID in its arguments.
        val viewModel = factory.create(requireArguments().getString(ARG_CONVERSATION_ID)!!)
        this.viewModel = viewModel
        // init runs on the view model's own scope, so it is not cancelled when the fragment's view
        // is destroyed.
        viewModel.viewModelScope.launch {
            viewModel.init(null)
        }
    }

    /**
     * The click lambda reads viewModel only when a result is tapped, which happens after onCreate
     * has assigned it.
     */
    val adapter: SearchResultsAdapter = SearchResultsAdapter { result -> viewModel.onResultClicked(result) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentChatBinding.inflate(inflater, container, false)
        // Tied to the view lifecycle, the provider is removed from the activity when the view is
        // destroyed.
        requireActivity().addMenuProvider(SearchMenuProvider(this), viewLifecycleOwner)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = activity as AppCompatActivity
        // The cast throws unless the host is an AppCompatActivity, and the toolbar becomes its
        // action bar, where the search menu shows.
        activity.setSupportActionBar(binding.toolbar)
        val supportActionBar = activity.supportActionBar
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
        }
        binding.messageRecyclerView.adapter = adapter
        binding.messageRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.sendButton.setOnClickListener { viewModel.retry() }
        binding.rootLayout.setOnClickListener { viewModel.loadMore() }

        val uiState = viewModel.uiState
        // Launched in the view's scope, so this collector, which writes to binding, ends when the
        // view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            MessageListCollector(this@ConversationFragment,
                                 state = Lifecycle.State.STARTED,
                                 flow = uiState,
                                 fragment = this@ConversationFragment)
                .collect()
        }
        // A clicked result opens the conversation at its message.
        lifecycleScope.launch {
            viewModel.openMessageEvents.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { marker ->
                    navigator.openConversationAtMarker(requireActivity(), viewModel.conversationId, marker, false)
                }
        }
    }

    companion object {
        val ARG_CONVERSATION_ID = extraKey(ConversationFragment::class.java, "conversationID")
    }
}
