/*
 * Shows photo search results in a four-column grid and passes the search bar's queries and the
 * grid's scroll and click callbacks to MediaSearchViewModel. onCreateView inflates the layout and
 * checks that its three required child views exist. It then wires the grid to a lazily created
 * MediaSectionAdapter and starts two collectors on the view lifecycle. One maps each ViewState to
 * the loading, empty and grid views, and the other turns ShowPhotoDetails events into a preview
 * activity. Pagination and clicks read the view model's current state and act only while it holds
 * SearchPhotoSuccess.
 */
package app.search.photos

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.SearchView
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.consent.state.ViewStateEmpty
import app.consent.state.ViewStateLoading
import app.consent.state.ViewStateNone
import app.spacing.SpacingItemDecoration
import app.ui.adapters.LoadMoreListener
import app.ui.adapters.MediaSectionAdapter
import app.ui.binding.DirectoryItemBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import nz.co.dravonia.app.R
import nz.co.dravonia.app.infrastructure.models.MediaModel
import nz.co.dravonia.app.infrastructure.utils.disableAutofillOnly
import nz.co.dravonia.app.infrastructure.utils.StickyHeaderItemDecoration
import nz.co.dravonia.app.infrastructure.utils.focusAndRequestKeyboard
import nz.co.dravonia.app.infrastructure.utils.ViewUtils2
import nz.co.dravonia.app.ui.widgets.DrawShadowFrameLayout
import nz.co.dravonia.app.ui.widgets.EmptyStateView
import app.mediapreview.PhotoPreviewIntents
import javax.inject.Inject
import nz.co.dravonia.app.infrastructure.utils.Marker

@AndroidEntryPoint
class MediaSearchFragment : HiltBaseFragment(), LoadMoreListener {

    @get:LayoutRes
    override val layoutResId: Int? = R.layout.directory_item

    lateinit var fragBinding: MediaSearchBinding

    @Inject lateinit var resolver: Marker

    val viewModel: MediaSearchViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without this call, onCreateOptionsMenu is not invoked and the search bar never appears.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.search_menu, menu)
        val searchView = menu.findItem(R.id.search_bar).actionView as SearchView
        // Integer.MAX_VALUE removes the SearchView's width cap so it can stretch across the
        // toolbar.
        searchView.maxWidth = Integer.MAX_VALUE
        // Focus and the keyboard are requested from the ViewUtils2.doOnGlobalLayout callback
        // instead of immediately, so they are applied after the SearchView has been laid out.
        ViewUtils2.doOnGlobalLayout(searchView) {
            searchView.requestFocus()
            searchView.focusAndRequestKeyboard()
        }
        // With iconified-by-default off, the field shows expanded instead of as a search icon.
        searchView.setIconifiedByDefault(false)
        searchView.isQueryRefinementEnabled = false
        searchView.isSubmitButtonEnabled = false
        searchView.disableAutofillOnly()
        searchView.setQueryHint(getString(R.string.search_hint_media))
        // Query text changes go to SearchQueryListener, which receives this fragment.
        searchView.setOnQueryTextListener(
            SearchQueryListener(
                fragment = this,
            )
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The layout is inflated with no parent and attachToRoot false, so the container passed in
        // is not used.
        val view = layoutInflater.inflate(R.layout.directory_item, null, false)
        val empty: EmptyStateView? = ViewBindings.findChildViewById(view, R.id.empty)
        val recycler: RecyclerView? = ViewBindings.findChildViewById(view, R.id.recycler)
        val loading: ProgressBar? = ViewBindings.findChildViewById(view, R.id.loading)

        // Each required child is looked up by ID; if any is absent, the exception names the first
        // missing one in the order empty, recycler, loading.
        if (empty == null || recycler == null || loading == null) {
            val missingId: String =
                view.resources.getResourceName(
                    if (empty == null) R.id.empty
                    else if (recycler == null) R.id.recycler
                    else R.id.loading
                )
            throw NullPointerException("Missing required view with ID: $missingId")
        }

        // The cast assumes the layout root is a DrawShadowFrameLayout and throws
        // ClassCastException otherwise.
        val root = view as DrawShadowFrameLayout
        fragBinding = MediaSearchBinding(root, empty, recycler, loading, root)

        empty.secondaryText = getString(R.string.search_desc_media)

        val layoutManager = GridLayoutManager(context, SPAN_COUNT)
        // Positions for which adapter.test returns true fill the whole row (4 spans); every other
        // position takes one cell, so four of them share a row.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int =
                if (adapter.test(position)) layoutManager.spanCount else 1
        }

        with(fragBinding.recycler) {
            this.layoutManager = layoutManager
            adapter = this@MediaSearchFragment.adapter
            // A null item animator turns off add, remove and change animations for grid updates.
            itemAnimator = null

            // ItemDecorations
            val spacingSize: Int =
                this@MediaSearchFragment.resources.getDimensionPixelSize(R.dimen.media_grid_image_spacing)
            // Decorations run in the order added: the sticky header decoration first, then
            // spacing, which reads the same adapter and the pixel size of
            // media_grid_image_spacing.
            addItemDecoration(StickyHeaderItemDecoration())
            addItemDecoration(
                SpacingItemDecoration(
                    spacingPx = spacingSize,
                    channel = this@MediaSearchFragment.adapter,
                )
            )
        }

        // Collection runs only while the view is RESUMED and restarts on resume; because uiState
        // is a StateFlow, the latest state is delivered again then. Loading and empty visibility
        // are set for every state, so any other state, such as an error, hides both.
        viewModel.uiState.flowWithLifecycle(
            lifecycle = viewLifecycleOwner.lifecycle,
            minActiveState = Lifecycle.State.RESUMED
        ).onEach { state ->
            fragBinding.loading.isVisible = state is ViewStateLoading
            fragBinding.empty.isVisible = state is ViewStateEmpty
            if (state is SearchPhotoSuccess) {
                // The adapter gets the full accumulated list, not just the newest page, because
                // the view model already merges pages.
                adapter.setItems(state.media, state.hasMore)
            } else if (state is ViewStateEmpty) {
                fragBinding.empty.primaryText = getString(R.string.no_results)
                fragBinding.empty.secondaryText = getString(R.string.no_results_media_search)
                fragBinding.empty.drawableResId = R.drawable.ic_img_video_call_ended
            } else if (state is ViewStateNone) {
                // A cleared query clears the adapter back to its initial state (SearchStateHandler).
                adapter.sections.clear()
                adapter.hasMore = false
                adapter.recalculatePositions()
                adapter.notifyDataSetChanged()
            }
        }.launchIn(
            scope = viewLifecycleOwner.lifecycleScope,
        )

        // events has no replay, so an event emitted while this collector is stopped (view not
        // RESUMED) is not delivered.
        viewModel.events.flowWithLifecycle(
            lifecycle = viewLifecycleOwner.lifecycle,
            minActiveState = Lifecycle.State.RESUMED
        ).onEach { event ->
            if (event is ShowPhotoDetails) {
                // Opens the preview with the tapped item and the full list of search results it
                // came from.
                startActivity(PhotoPreviewIntents.newIntent(requireContext(), event.media, event.photos))
            }
        }.launchIn(
            scope = viewLifecycleOwner.lifecycleScope,
        )

        return fragBinding.root
    }

    /**
     * startPage is the number of items already held, and the view model converts it to a page
     * index. A trigger while the state is loading, empty, none or error does nothing.
     */
    override fun loadMore() {
        // This runs in the fragment's lifecycle scope, so a pending request is cancelled when the
        // fragment is destroyed.
        lifecycleScope.launch {
            with(viewModel) {
                when (val state = uiState.value) {
                    is SearchPhotoSuccess -> {
                        loadPage(
                            startPage = state.media.size,
                            query = state.query,
                        )
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Gets the [MediaSectionAdapter], created lazily.
     */
    val adapter: MediaSectionAdapter by lazy {
        // Receives this fragment, which implements LoadMoreListener, and the injected resolver.
        // Being a lazy fragment property, the adapter is created once and reused if the view is
        // recreated, keeping its items.
        MediaSectionAdapter(
            this,
            resolver,
        )
    }

    /**
     * Emits ShowPhotoDetails only while the state is SearchPhotoSuccess; the events collector in
     * onCreateView then opens the preview.
     */
    override fun onMediaClick(
        viewHolder: RecyclerView.ViewHolder,
        media: MediaModel,
    ) {
        lifecycleScope.launch {
            with(viewModel) {
                when (val state = uiState.value) {
                    is SearchPhotoSuccess -> {
                        mutableEvents.emit(
                            ShowPhotoDetails(
                                media,
                                state.media
                            )
                        )
                    }
                    else -> {}
                }
            }
        }
    }

    companion object {
        /**
         * Number of grid columns, and also the span a full-width item takes.
         */
        private const val SPAN_COUNT: Int = 4
    }
}
