/*
 * Hosts the patient-file search screen: a toolbar with a search field, a paged results list, a
 * spinner and an empty-state panel. onCreateView builds the binding, makes the toolbar the
 * activity's action bar and attaches the adapter. onViewCreated adds the search menu, hides every
 * state view and hands refresh load states to LoadStateCollector. SearchQueryListener runs the
 * queries, reading and writing this fragment's public viewModel, adapter and searchJob, so those
 * members are state shared across the three classes.
 */
package app.lifecycle.coroutines

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.core.view.MenuProvider
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import nz.co.dravonia.app.databinding.FragmentPatientFilesSearchBinding
import app.patientfile2.PatientFileViewModel
import app.ui.adapters.LoadStateFooterAdapter
import app.ui.adapters.PatientListAdapter
import app.lifecycle.coroutines.InjectableSecondaryFragment
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.appbar.MaterialToolbar
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import navigation.Navigator2
import nz.co.dravonia.app.R
import nz.co.dravonia.app.infrastructure.utils.setVisible
import nz.co.dravonia.app.ui.widgets.EmptyStateView

@AndroidEntryPoint
class PatientFileSearchFragment : InjectableSecondaryFragment() {
    @Inject
    lateinit var navigator: Navigator2

    lateinit var fragmentDataBinding: FragmentPatientFilesSearchBinding

    val viewModel: PatientFileViewModel by viewModels()
    /**
     * Job collecting the current query's results. SearchQueryListener cancels it before a new
     * search or a clear, so an earlier query's results stop reaching the adapter.
     */
    var searchJob: Job? = null

    /**
     * Shared with LoadStateCollector and SearchQueryListener, which read its item count and submit
     * data to it.
     */
    val adapter = PatientListAdapter { _ -> }

    override val layoutResId: Int?
        get() = R.layout.fragment_patient_files_search

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The activity title is cleared before the toolbar becomes the action bar in onCreateView.
        activity?.title = ""
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The root is cast to LinearLayout below, so the layout's root must be one.
        val view = layoutInflater.inflate(R.layout.fragment_patient_files_search, null, false)
        // Id of the view currently being looked up, reported if it is missing
        var missingId = 2131362431
        val emptyTextView = ViewBindings.findChildViewById<EmptyStateView>(view, 2131362431)
        if (emptyTextView != null) {
            missingId = 2131362801
            val lottieProgressBar = ViewBindings.findChildViewById<LottieAnimationView>(view, 2131362801)
            if (lottieProgressBar != null) {
                missingId = 2131363263
                val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, 2131363263)
                if (recyclerView != null) {
                    missingId = 2131363631
                    val toolbar = ViewBindings.findChildViewById<MaterialToolbar>(view, 2131363631)
                    if (toolbar != null) {
                        // Built only when all four children exist.
                        fragmentDataBinding = FragmentPatientFilesSearchBinding(
                            view as LinearLayout,
                            emptyTextView,
                            lottieProgressBar,
                            recyclerView,
                            toolbar,
                        )

                        (activity as AppCompatActivity).apply {
                            // The cast requires the host activity to be an AppCompatActivity; any
                            // other host throws ClassCastException here.
                            setSupportActionBar(fragmentDataBinding.toolbar)
                            supportActionBar?.setDisplayHomeAsUpEnabled(true)
                        }
                        fragmentDataBinding.recyclerView.apply {
                            adapter = this@PatientFileSearchFragment.adapter.withLoadStateFooter(LoadStateFooterAdapter())
                            layoutManager = LinearLayoutManager(context)
                            // Item animations are turned off for this list.
                            itemAnimator = null
                        }
                        return fragmentDataBinding.root
                    }
                }
            }
        }
        // Reached only if a lookup returned null; missingId then holds the id that failed.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner, the provider is removed when the view is destroyed. A new
        // query listener is attached each time the menu is created.
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.menu_search, menu)
                val searchView = menu.findItem(R.id.action_search).actionView as SearchView
                searchView.setOnQueryTextListener(SearchQueryListener(this@PatientFileSearchFragment))
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                // Returning false passes every item on to other handlers.
                return false
            }
        }, viewLifecycleOwner)
        // The spinner, list and panel all start hidden.
        hideStates()
        val loadStates = adapter.loadStateFlow
            .map { it.refresh }
            .distinctUntilChanged()
        // Collected only while the view is at least STARTED.
        viewLifecycleOwner.lifecycleScope.launch {
            loadStates
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect(LoadStateCollector(this@PatientFileSearchFragment))
        }
    }

    /**
     * Public because SearchQueryListener calls it after the query is cleared.
     */
    fun hideStates() {
        fragmentDataBinding.apply {
            emptyTextView.setVisible(false)
            recyclerView.setVisible(false)
            lottieProgressBar.setVisible(false)
        }
    }

    companion object {
        /**
         * Public because LoadStateCollector compares the adapter's item count with it.
         */
        const val INITIAL_VALUE = 0
    }
}
