/*
 * Shows a searchable list of workspaces for the user to pick from. onCreateView inflates the
 * layout, looks up each required child view and builds the binding from them. It then starts
 * loading the lists in the view model and attaches an IdNameAdapter to the RecyclerView. Search
 * text changes go through FilterWorkspaces, and changes to uiState are drawn by
 * WorkspaceSearchStateRenderer. Both the search collection and the observer are tied to the view
 * lifecycle, while the list load is tied to the view model.
 */
package app.welcome.workspace

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.inject.FunctionObserver
import app.ui.adapters.IdNameAdapter
import nz.co.dravonia.app.databinding.FragmentWorkspaceSelectBinding
import reactivecircus.flowbinding.appcompat.QueryTextEvent
import reactivecircus.flowbinding.appcompat.queryTextEvents
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch

class WorkspaceSelectFragment : HiltBaseFragment() {

    /**
     * Assigned only in onCreateView once every child view is found; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentWorkspaceSelectBinding
    private val layoutId = 0x7f0d00ea
    /**
     * The viewModels delegate creates the view model lazily on first access and scopes it to this
     * fragment.
     */
    val viewModel by viewModels<WorkspaceDetailsViewModel2>()

    /**
     * Holds the same value that onCreateView inflates.
     */
    override val layoutResId: Int? = layoutId

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = layoutInflater.inflate(0x7f0d00ea, container, false)
        // id always holds the last view being looked up, so when a lookup returns null the
        // exception below names that view.
        var id: Int = 0x7f0a022c
        val view0 = ViewBindings.findChildViewById<View>(view, 0x7f0a022c)
        if (view0 != null) {
            id = 0x7f0a05a6
            val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, 0x7f0a05a6)
            if (progressBar != null) {
                id = 0x7f0a05c0
                val recyclerView =
                    ViewBindings.findChildViewById<RecyclerView>(view, 0x7f0a05c0)
                if (recyclerView != null) {
                    id = 0x7f0a05c1
                    val constraintLayout =
                        ViewBindings.findChildViewById<ConstraintLayout>(view, 0x7f0a05c1)
                    if (constraintLayout != null) {
                        id = 0x7f0a0625
                        val searchView =
                            ViewBindings.findChildViewById<SearchView>(view, 0x7f0a0625)
                        if (searchView != null) {
                            binding =
                                FragmentWorkspaceSelectBinding(
                                    view as LinearLayout,
                                    view0,
                                    progressBar,
                                    recyclerView,
                                    constraintLayout,
                                    searchView
                                )
                            // A missing email argument becomes an empty string, while a missing
                            // workspaceId stays null and is passed on as is.
                            val email = arguments?.getString("email") ?: ""
                            val workspaceId = arguments?.getString("workspaceId")
                            val viewModel2 = viewModel
                            // Launched in viewModelScope, so the load keeps running across view
                            // recreation and stops only when the view model is cleared.
                            viewModel2.viewModelScope.launch {
                                LoadListsLambda(viewModel2, workspaceId, email).invoke(this)
                            }
                            val container_1 = WorkspaceContainer(this)
                            val adapter =
                                IdNameAdapter(
                                    container_1
                                )
                            val recyclerView2 = binding.recyclerView
                            val recyclerViewLayoutManager =
                                LinearLayoutManager(requireContext())
                            recyclerView2.layoutManager = recyclerViewLayoutManager
                            binding.recyclerView.adapter = adapter
                            // The child view may be absent; the safe call then skips clearing its
                            // background.
                            val searchBackgroundView = binding.searchView.findViewById<View>(0x7f0a0622)
                            searchBackgroundView?.background = null
                            val searchView2 = binding.searchView
                            // Query events are conflated, so only the latest unread query is kept,
                            // and the current query is emitted first when collection starts.
                            val searchQueryFlow = searchView2.queryTextEvents()
                            // FilterWorkspaces is cast unchecked to a suspend function of
                            // QueryTextEvent; mapLatest cancels a filter still running when a
                            // newer query arrives.
                            @Suppress("UNCHECKED_CAST")
                            val flow4 = FilterWorkspaces(this, null) as suspend (QueryTextEvent) -> Unit
                            searchQueryFlow
                                .mapLatest(
                                    flow4
                                )
                                .launchIn(
                                    viewLifecycleOwner.lifecycleScope
                                )
                            // Observing with viewLifecycleOwner stops updates once the view is
                            // destroyed, while the fragment itself may live on.
                            viewModel
                                .uiState
                                .observe(
                                    viewLifecycleOwner,
                                    FunctionObserver(
                                        17,
                                        WorkspaceSearchStateRenderer(
                                            binding,
                                            adapter,
                                        ),
                                    ),
                                )
                            return binding.root
                        }
                    }
                }
            }
        }
        // Reached only when one of the five lookups above returned null, so the message carries
        // that view's resource name.
        val name = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + name)
    }

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }
}
