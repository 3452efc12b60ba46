/*
 * Runs the conversation search screen: a toolbar whose options menu holds an expanded search
 * field, and a RecyclerView of results fed by ConversationSearchAdapter. Typed queries go to
 * SearchQueryListener, while the view model's state and event flows drive SearchStateUpdater and
 * SearchErrorHandler only while the view is resumed. The binding and adapter are lateinit, so they
 * are usable only from onViewCreated on. onDestroyView and onDetach undo the observer registration
 * and action bar set up there.
 */
package app.messages.search

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import databinding.SearchFragmentBinding
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import navigation.Navigator
import app.consent.state.ForgotPasswordEvent
import nz.co.dravonia.app.R
import nz.co.dravonia.app.infrastructure.utils.Marker
import nz.co.dravonia.app.infrastructure.utils.collapseSearchIcon
import nz.co.dravonia.app.infrastructure.utils.showComposeView

@AndroidEntryPoint
class SearchFragment : BaseSearchFragment() {
    override val layoutResId: Int? get() = R.layout.search_fragment

    @Inject
    lateinit var imageUrlResolver: Marker
    @Inject
    lateinit var navigator: Navigator

    lateinit var binding: SearchFragmentBinding

    lateinit var adapter: ConversationSearchAdapter
    private val viewModel: SearchViewModel by viewModels()
    /** The same view model, as the lazy SearchQueryListener reads it through. */
    @JvmField
    val viewModelLazy: Lazy<SearchViewModel> = viewModels()
    private val adapterObserver = ScrollToTopObserver(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this the fragment's onCreateOptionsMenu is not called, so no search field
        // appears.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        activity?.title = ""
        inflater.inflate(R.menu.search_conversations_menu, menu)
        val searchView = menu.findItem(R.id.menu_search).actionView as SearchView
        searchView.apply {
            // Lifts the default width cap so the field can span the whole toolbar.
            maxWidth = Integer.MAX_VALUE
            setOnQueryTextListener(SearchQueryListener(this@SearchFragment, searchView))
            // Shows the text field open instead of as a collapsed icon.
            setIconifiedByDefault(false)
            queryHint = getString(R.string.hint_search)
            collapseSearchIcon(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Reading value here builds the SearchStateFactory result if nothing has read it yet, then
        // disposes it.
        disposables.value.dispose()
    }

    val disposables = lazy(SearchStateFactory)


    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the registration in onViewCreated, detaching the scroll observer from the
        // adapter of the view being torn down.
        adapter.unregisterAdapterDataObserver(adapterObserver)
    }

    override fun onDetach() {
        super.onDetach()
        (activity as AppCompatActivity).setSupportActionBar(null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = SearchFragmentBinding.bind(view)

        adapter = ConversationSearchAdapter(imageUrlResolver)
        adapter.listener = this
        adapter.registerAdapterDataObserver(adapterObserver)
        // Collection starts on resume and stops below it, and the launch is cancelled with the
        // view's lifecycle scope.
        viewModel.stateFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED).onEach(SearchStateUpdater(this, null) as suspend (app.consent.state.ViewState) -> Unit).launchIn(viewLifecycleOwner.lifecycleScope)
        viewModel.eventFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED).onEach(SearchErrorHandler(this, null) as suspend (ForgotPasswordEvent) -> Unit).launchIn(viewLifecycleOwner.lifecycleScope)
        showComposeView(binding.connectionErrorBanner, false)

        // Throws ClassCastException if the host activity is not an AppCompatActivity.
        val activity = (activity as FragmentActivity) as AppCompatActivity

        activity.setSupportActionBar(binding.toolbar)

        val actionBar = activity.supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)

        binding.searchConversationRv.setAdapter(adapter)
        binding.searchConversationRv.layoutManager = LinearLayoutManager(context)
        // With a null item animator, list updates appear without RecyclerView's change animations.
        binding.searchConversationRv.itemAnimator = null
    }
}
