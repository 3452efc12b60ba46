/*
 * Shows the paged list of patient files with pull-to-refresh, a load-state footer, a no-connection
 * panel and toolbar items for search and help. onCreateView builds the binding by hand from the
 * inflated layout. onViewCreated then wires the menu and adapter and starts three collectors on
 * the view lifecycle: refresh load state drives the swipe spinner, the view model's paging flow
 * feeds the adapter, and connectivity changes switch between showContent and showNoInternet.
 * fragmentBinding must be set before any of this runs. Because showNoInternet hides the list only
 * when the adapter is empty, rows that are already loaded stay visible offline.
 */
package app.lifecycle.coroutines

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.MenuProvider
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import reporting.CrashReporter
import app.patientfile2.PatientFileViewModel
import app.ui.adapters.LoadStateFooterAdapter
import app.ui.adapters.PatientListAdapter
import app.lifecycle.coroutines.InjectableFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import nz.co.dravonia.app.R
import nz.co.dravonia.app.clean.presentation.library.documents.SearchPatientFileActivity
import nz.co.dravonia.app.databinding.FragmentPatientFilesBinding
import nz.co.dravonia.app.infrastructure.utils.setVisible
import nz.co.dravonia.app.ui.widgets.EmptyStateView

/**
 * Hilt injects crashReporter when the fragment attaches, so it is set before onCreate logs through
 * it.
 */
@AndroidEntryPoint
class PatientFileLibraryFragment : InjectableFragment() {

    /**
     * Assigned in onCreateView; because it is lateinit, reading it before then throws.
     */
    private lateinit var fragmentBinding: FragmentPatientFilesBinding

    @Inject
    lateinit var crashReporter: CrashReporter

    private val viewModel: PatientFileViewModel by viewModels()

    /**
     * Created once per fragment instance, so the adapter outlives each view it is attached to. A
     * click on a row whose isViewed is false calls viewedPatientFile on the view model.
     */
    private val adapter = PatientListAdapter(
        onItemClicked = { patientListItem, _ ->
            if (patientListItem.isViewed) {
            } else {
                viewModel.viewedPatientFile()
            }
        }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        crashReporter.log2("PatientFileLibraryFragment")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout is inflated without a parent, and its root is cast to FrameLayout below, so
        // the layout's root must be a FrameLayout or the cast throws.
        val view = inflater.inflate(2131558573, null, false)
        // Id of the view currently being looked up, reported if it is missing
        var missingId = 2131362370
        // The checks nest so that the binding is built only when all five children exist; the
        // first null falls through to the throw at the end.
        val documentsRecyclerView = ViewBindings.findChildViewById<RecyclerView>(view, 2131362370)
        if (documentsRecyclerView != null) {
            missingId = 2131362431
            val emptyTextView = ViewBindings.findChildViewById<EmptyStateView>(view, 2131362431)
            if (emptyTextView != null) {
                missingId = 2131362728
                val textView = ViewBindings.findChildViewById<TextView>(view, 2131362728)
                if (textView != null) {
                    missingId = 2131362961
                    val noInternetConnectionView = ViewBindings.findChildViewById<EmptyStateView>(view, 2131362961)
                    if (noInternetConnectionView != null) {
                        missingId = 2131363541
                        val swipeRefresh = ViewBindings.findChildViewById<SwipeRefreshLayout>(view, 2131363541)
                        if (swipeRefresh != null) {
                            fragmentBinding = FragmentPatientFilesBinding(
                                view as FrameLayout,
                                documentsRecyclerView,
                                emptyTextView,
                                textView,
                                noInternetConnectionView,
                                swipeRefresh
                            )

                            return fragmentBinding.root
                        }
                    }
                }
            }
        }
        // Reached only if a lookup returned null. getResourceName turns the failing id into a
        // readable name for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to viewLifecycleOwner with RESUMED, so the items are added when the view resumes
        // and removed when it pauses or is destroyed. A recreated view therefore does not stack
        // duplicate items.
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.menu_help, menu)
                // The page's search item (as the first commit's FragmentMenuProvider type 0 gives it).
                menuInflater.inflate(R.menu.toolbar_patient_file_library_menu, menu)
            }

            // Returns true for every item, including ones neither branch matches, which marks each
            // of them as handled here.
            override fun onMenuItemSelected(item: MenuItem): Boolean {
                when (item.itemId) {
                    R.id.menuItemSearch -> startActivity(Intent(context, SearchPatientFileActivity::class.java))
                    R.id.menu_help -> {
                        findNavController().navigate(R.id.help_fragment)
                    }
                }
                return true
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)

        fragmentBinding.apply {
            // Pull-to-refresh reloads the paging data from the start. The spinner is turned off by
            // the load-state collector below, not here.
            swipeRefresh.setOnRefreshListener {
                adapter.refresh()
            }
            documentsRecyclerView.apply {
                // The RecyclerView gets the adapter with a footer attached. itemCount checks
                // elsewhere use the bare list adapter, so the footer is not counted.
                adapter = this@PatientFileLibraryFragment.adapter.withLoadStateFooter(LoadStateFooterAdapter())
                layoutManager = LinearLayoutManager(context)
            }

            context?.let {
                swipeRefresh.setColorSchemeColors(
                    ContextCompat.getColor(it, R.color.blue),
                    ContextCompat.getColor(it, R.color.green)
                )

                // The starting connectivity picks the first screen. Later changes come through the
                // collector further down, which drops the starting value.
                if (viewModel.connectionChecker.isConnected()) {
                    showContent()
                } else {
                    showNoInternet()
                }
            }
            // Only the refresh part of the combined load states is kept, and repeats of an equal
            // state are skipped.
            val loadStates = adapter.loadStateFlow
                .map { it.refresh }
                .distinctUntilChanged()
            // flowWithLifecycle stops collection below STARTED and restarts it on return, so views
            // are not touched while the fragment is stopped.
            viewLifecycleOwner.lifecycleScope.launch {
                loadStates
                    .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                    .collect { loadState ->
                        swipeRefresh.isRefreshing = loadState is LoadState.Loading
                    }
            }

            // The flow is requested with a null query and the view's lifecycle scope, so it is
            // tied to this view; each PagingData it emits is submitted to the adapter.
            val patientFiles = viewModel.loadPatientFile(null, viewLifecycleOwner.lifecycleScope)
            viewLifecycleOwner.lifecycleScope.launch {
                patientFiles
                    .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                    .collect {
                        adapter.submitData(it)
                    }
            }

            // Only changes after the current connection state are of interest
            val connectionChanges = viewModel.connectionChecker.state.drop(1)
            viewLifecycleOwner.lifecycleScope.launch {
                connectionChanges
                    .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                    .collect {
                        // The emitted value is ignored and isConnected is read again, so the
                        // screen follows what the checker reports at that moment.
                        if (viewModel.connectionChecker.isConnected()) {
                            showContent()
                        } else {
                            showNoInternet()
                        }
                    }
            }
        }
    }

    /**
     * Enables pull-to-refresh and shows the list; it does not start a reload itself.
     */
    private fun showContent() {
        fragmentBinding.apply {
            noInternetConnectionView.setVisible(false)
            swipeRefresh.isEnabled = true
            emptyTextView.setVisible(false)
            documentsRecyclerView.isVisible = true
        }
    }

    private fun showNoInternet() {
        fragmentBinding.apply {
            swipeRefresh.isEnabled = false
            // With 0 items, for example offline before the first page, the no-connection panel
            // replaces the list. With 5 loaded rows, only refresh is disabled and the rows stay
            // visible.
            if (adapter.itemCount == INITIAL_VALUE) {
                noInternetConnectionView.setVisible(true)
                emptyTextView.setVisible(false)
                documentsRecyclerView.isVisible = false
            }
        }
    }

    companion object {
        /**
         * Item count that means no rows are loaded.
         */
        private const val INITIAL_VALUE = 0
    }
}
