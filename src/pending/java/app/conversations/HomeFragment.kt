/*
 * Builds a home screen around one RecyclerView that stacks an AddRoleAdapter header, team rows, a
 * TitleAdapter row and paged conversations, with swipe-to-refresh. onCreateView binds the views by
 * hand. onViewCreated then wires up the adapters and click navigation. It also routes the flows
 * from TeamListViewModel into rendering, progress and empty-state updates. Chat collection follows
 * the resumed state: onResume restarts the view model's chatFlowJob and asks for a chat refresh,
 * and onPause cancels and clears that job.
 */
package app.conversations

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import app.chat.externalchat.TeamListViewModel
import app.flow.MessageItemBinding
import com.airbnb.lottie.LottieAnimationView
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import navigation.Navigator
import nz.co.dravonia.app.infrastructure.utils.Marker
import nz.co.dravonia.app.ui.team.TeamDetailsActivity

class HomeFragment : InjectableFragment() {

    /**
     * Assigned in onCreateView; any read before that throws UninitializedPropertyAccessException.
     */
    lateinit var binding : MessageItemBinding
    val viewModel: TeamListViewModel by viewModels()

    /**
     * All four adapters are created in onViewCreated and joined into one ConcatAdapter.
     */
    lateinit var teamListAdapter: TeamListAdapter
    lateinit var conversationAdapter : ConversationListAdapter
    lateinit var myRolesHeaderAdapter : AddRoleAdapter
    lateinit var rolesInboxAdapter : TitleAdapter

    /**
     * Shared by the team and conversation adapters and passed to chat collection in onResume.
     */
    @Inject
    lateinit var imageUrlResolver: Marker

    @Inject
    lateinit var navigator: Navigator

    /**
     * Each required child is looked up in turn, and id always holds the one being looked up, so
     * the first missing view is the one named in the exception below. The root must be a
     * ConstraintLayout or the cast throws ClassCastException.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with no parent and not attached; the fragment manager attaches the returned
        // view.
        val view = inflater.inflate(2131558638, null, false)
        var id = 2131361919
        val button = ViewBindings.findChildViewById<Button>(view, 2131361919)
        if (button != null) {
            id = 2131362429
            val textView = ViewBindings.findChildViewById<TextView>(view, 2131362429)
            if (textView != null) {
                id = 2131362436
                val linearLayout = ViewBindings.findChildViewById<LinearLayout>(view, 2131362436)
                if (linearLayout != null) {
                    id = 2131362801
                    val animationView = ViewBindings.findChildViewById<LottieAnimationView>(view, 2131362801)
                    if (animationView != null) {
                        id = 2131363313
                        val textView2 = ViewBindings.findChildViewById<TextView>(view, 2131363313)
                        if (textView2 != null) {
                            id = 2131363541
                            val refreshLayout = ViewBindings.findChildViewById<SwipeRefreshLayout>(view, 2131363541)
                            if (refreshLayout != null) {
                                id = 2131363568
                                val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, 2131363568)
                                if (recyclerView != null) {
                                    id = 2131363569
                                    val linearLayout2 = ViewBindings.findChildViewById<LinearLayout>(view, 2131363569)
                                    if (linearLayout2 != null) {
                                        val root = view as ConstraintLayout
                                        // Reached only when every lookup succeeded, so the binding
                                        // holds non-null views.
                                        binding = MessageItemBinding(
                                            root, button, textView, linearLayout, animationView,
                                            textView2, refreshLayout, recyclerView, linearLayout2, 7
                                        )
                                        return root
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached as soon as any lookup returns null, with id still naming that view.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onResume() {
        super.onResume()
        // These copies are captured by the coroutine below, which runs in viewModelScope and is
        // therefore not stopped by this fragment's lifecycle.
        val viewModel = viewModel
        val context = requireContext()
        val imageUrlResolver = imageUrlResolver
        // Restart the chat collection, dropping any previous run
        viewModel.chatFlowJob?.cancel()
        viewModel.chatFlowJob = viewModel.viewModelScope.launch {
            viewModel.collectChatFlow(context, imageUrlResolver)
        }
        // A separate coroutine not stored in chatFlowJob, so onPause does not cancel it.
        viewModel.viewModelScope.launch { viewModel.refreshChats() }
    }

    override fun onPause() {
        // Cancelled here because viewModelScope would otherwise keep collecting while the screen
        // is paused. Clearing the reference makes the cancel in the next onResume a no-op.
        viewModel.chatFlowJob?.cancel()
        viewModel.chatFlowJob = null
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // After this, LinkMovementMethod makes links in the text view respond to taps.
        super.onViewCreated(view, savedInstanceState)
        (binding.text as TextView).movementMethod = LinkMovementMethod.getInstance()

        // A team tap opens team details for that id, passing two fixed flags unchanged.
        teamListAdapter = TeamListAdapter(
            imageUrlResolver = imageUrlResolver,
            onTeamClick = { teamId ->
                navigator.openTeamDetails(requireContext(), teamId, true, false)
            }
        )

        conversationAdapter = ConversationListAdapter(
            imageUrlResolver = imageUrlResolver,
            onConversationClick = { conversationId ->
                navigator.openConversation(requireActivity(), conversationId, null, null, null)
            }
        )

        // Starts TeamDetailsActivity directly with is_add_new set, rather than through a navigator
        // method.
        myRolesHeaderAdapter = AddRoleAdapter {
            // Fails when the navigator has not been injected
            navigator
            val context: Context = requireActivity()
            val intent = Intent(context, TeamDetailsActivity::class.java)
            intent.putExtra("is_add_new", true)
            context.startActivity(intent)
        }
        // Each tap launches toggleShowMore in viewModelScope, so it completes even if the view
        // goes away.
        rolesInboxAdapter = TitleAdapter {
            viewModel.viewModelScope.launch { viewModel.toggleShowMore() }
        }

        (binding.recyclerView as RecyclerView).apply {
            layoutManager = LinearLayoutManager(context)
            // With no item animator, row updates redraw without change animations.
            itemAnimator = null
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
                // The assertion throws if the divider drawable cannot be loaded.
                setDrawable(ContextCompat.getDrawable(context, 2131231345)!!)
            })
            // Rows appear in this order: header, teams, title row, then paged conversations.
            adapter = ConcatAdapter(
                myRolesHeaderAdapter,
                teamListAdapter,
                rolesInboxAdapter,
                conversationAdapter
            )
        }
        (binding.refreshLayout as SwipeRefreshLayout).setOnRefreshListener {
            // Uses the fragment's lifecycleScope rather than the view's, so a reload started here
            // can outlive the view.
            lifecycleScope.launch { loadConversations() }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Every load-state change re-evaluates the empty view, and collectLatest cancels a
            // still-running update when a newer state arrives.
            conversationAdapter.loadStateFlow.collectLatest {
                emptyViewVisibility()
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            val stateFlow = viewModel.viewState
            // Deduplicated on the refresh state, so append or prepend changes alone do not rerun
            // the progress update.
            val pagingFlow = conversationAdapter.loadStateFlow
            // combine emits only after both flows have produced a value, then again on any later
            // change of either.
            val combinedFlow = combine(
                stateFlow,
                pagingFlow.distinctUntilChangedBy { it.refresh }
            ) { teamState, pagingState ->
                refreshSuspended(teamState, pagingState)
            }

            combinedFlow.collectLatest {
                // collectLatest drops an unfinished progress update when a newer combined value
                // arrives.
                progressVisibility()
            }
        }

        // Renders only while the view is resumed; collection stops below that state and restarts
        // on the next resume.
        viewModel.viewState
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
            .onEach {
                renderViewState(it)
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Collected from CREATED onward, so new paging data is submitted even while the screen is
        // not visible; null emissions are skipped.
        viewModel.conversationPagingData
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.CREATED)
            .onEach {
                it?.let { conversationAdapter.submitData(it) }
            }.launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
