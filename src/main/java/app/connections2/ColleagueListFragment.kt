package app.connections2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import navigation.Navigator2
import nz.co.dravonia.app.R
import nz.co.dravonia.app.databinding.FlowHolderBinding
import nz.co.dravonia.app.infrastructure.interactors.NoInternetException

/**
 * Fragment that displays the list of connection requests (colleagues)
 * the user may want to accept.
 */
@AndroidEntryPoint
class ColleagueListFragment : InjectedFragment(), ConnectionRequestCallback {

    @Inject
    lateinit var navigator: Navigator2

    /**
     * Scoped to the host activity, so the state survives fragment recreation and is shared with
     * other users of that activity's view model.
     */
    val viewModel: AddConnectionsViewModel by viewModels(ownerProducer = ::requireActivity)

    lateinit var binding: FlowHolderBinding
    /**
     * Set in onViewCreated, and must be set before the state collector runs.
     */
    private lateinit var adapter: ContactRequestAdapter

    override val layoutResId: Int? = R.layout.flow_holder

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Looks up the progress bar, then the list, then the empty view. missingId always holds
        // the id of the last lookup, so the exception names the first view that is absent.
        val view = inflater.inflate(R.layout.flow_holder, container, false)
        // Id of the child view looked up last, reported if it is missing
        var missingId = 2131361913
        val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, missingId)
        if (progressBar != null) {
            missingId = 2131362212
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, missingId)
            if (recyclerView != null) {
                missingId = 2131362433
                val emptyLayout = ViewBindings.findChildViewById<TextView>(view, missingId)
                if (emptyLayout != null) {
                    // The inflated root must be a SwipeRefreshLayout or this cast throws. The root
                    // fills both the root and the swipe-refresh slots of the binding.
                    val root = view as SwipeRefreshLayout
                    binding = FlowHolderBinding(root, progressBar, recyclerView, emptyLayout, root)
                    return root
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Reloads on every resume, including the first, in addition to the load triggered in
     * onViewCreated.
     */
    override fun onResume() {
        super.onResume()

        // Refresh whenever returning to the fragment
        viewModel.loadRequests()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Setup RecyclerView
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        adapter = ContactRequestAdapter(this)
        binding.recyclerView.adapter = adapter

        // Trigger load
        viewModel.loadStatus()

        // Swipe-to-refresh wiring: the spinner stops once the reload has finished, even when the
        // reloaded list equals the shown one and the state does not change
        binding.swipeRefreshLayout.setOnRefreshListener {
            val reload = viewModel.loadRequests()
            viewLifecycleOwner.lifecycleScope.launch {
                reload.join()
                binding.swipeRefreshLayout.isRefreshing = false
            }
        }

        // Observe UI state (loading, content, errors)
        viewLifecycleOwner.lifecycleScope.launch {
            // Runs only while the fragment is at least STARTED. On each restart the current state
            // is handled again.
            (viewModel.state as StateFlow<AddConnectionViewState>).collectWithLifecycle(
                this@ColleagueListFragment,
                minActiveState = Lifecycle.State.STARTED,
            ) { state ->
                // Show loading indicator while fetching connection requests
                if (state.isLoading) {
                    binding.recyclerView.visibility = View.GONE
                    binding.emptyLayout.visibility = View.GONE
                    binding.progressBar.visibility = View.VISIBLE
                    // The collector suspends here for 400 ms, so the next state is handled only
                    // after the delay.
                    EmptyStateDelayer()
                    return@collectWithLifecycle
                }

                // If something failed, the rows come back (their spinners stopped) and the failure is told
                if (state.error != null) {
                    adapter.submitList(state.connectionRequests)
                    binding.recyclerView.visibility = View.VISIBLE
                    binding.emptyLayout.visibility = View.GONE
                    binding.progressBar.visibility = View.GONE
                    Toast.makeText(requireContext(), if (state.error is NoInternetException) R.string.no_internet else R.string.error_generic, Toast.LENGTH_LONG).show()
                    return@collectWithLifecycle
                }

                // Update RecyclerView list
                binding.progressBar.visibility = View.GONE
                // The adapter receives the list before visibility changes, including when it is
                // empty.
                adapter.submitList(state.connectionRequests)

                // Switch between empty view and content view
                if (state.connectionRequests.isEmpty()) {
                    // INVISIBLE keeps the list's layout space while the empty view appears after
                    // the delay.
                    binding.recyclerView.visibility = View.INVISIBLE
                    EmptyStateDelayer()
                } else {
                    binding.emptyLayout.visibility = View.GONE
                    binding.recyclerView.visibility = View.VISIBLE
                }
            }
        }
    }
}
