/*
 * Shows the media library as a sectioned four-column grid and passes user actions to a presenter
 * that loads pages of MediaModel items. onCreate builds the adapter and sets itself as
 * presenter.view. onCreateView binds the layout. onViewCreated wires refresh, the grid, the add
 * button and a connectivity flow that either reloads or shows the empty state. onStart reconciles
 * the presenter's cached items with the adapter, wiping both first when flagged.
 * presenter.mediaItems and adapter.sections are edited directly here, so removals and wipes must
 * change both lists.
 */
package app.media4


import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.repository2.AvailabilityState as Availability
import app.auth2.MessageListener
import app.conversations.events.ConversationActionType
import app.conversations.events.UploadEvent
import app.media2.MediaFileManager
import app.mediapreview.PhotoPreviewContract
import app.mediapreview.PhotoPreviewParam
import app.repository2.SessionMarker
import app.spacing.SpacingItemDecoration
import app.ui.adapters.LoadMoreListener
import app.ui.adapters.MediaSection
import app.ui.adapters.MediaSectionAdapter
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import javax.inject.Inject
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import logging.AppLogger
import navigation.EntryPoint
import navigation.Navigator2
import nz.co.dravonia.app.infrastructure.models.MediaModel
import nz.co.dravonia.app.infrastructure.utils.ActionItem
import nz.co.dravonia.app.infrastructure.utils.Marker
import nz.co.dravonia.app.infrastructure.utils.StickyHeaderItemDecoration
import nz.co.dravonia.app.infrastructure.utils.setVisible
import nz.co.dravonia.app.infrastructure.utils.showAlertDialog
import nz.co.dravonia.app.ui.library.media.search.SearchPhotoActivity
import nz.co.dravonia.app.ui.profile.update.GalleryActivity
import nz.co.dravonia.app.ui.widgets.EmptyStateView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import reporting.CrashReporter
import androidx.activity.result.contract.ActivityResultContracts
import sync.MediaUploadRepository

/**
 * Serves as the presenter's MediaGalleryView and as the adapter's LoadMoreListener, so both call
 * back into this instance.
 */
class MediaLibraryFragment :
    HiltFragment(),
    MediaGalleryView,
    LoadMoreListener {
    
    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: MediaSectionAdapter
    /**
     * Assigned in onCreateView, so showContent, showEmptyState and showLoading work only once the
     * view exists.
     */
    lateinit var fragmentBinding: MediaLibraryBinding
    /**
     * Several handlers cast presenter.view back to MediaLibraryFragment, which holds only because
     * onCreate sets it to this.
     */
    @Inject lateinit var presenter: MediaGalleryPresenter
    @Inject lateinit var navigator: Navigator2
    @Inject lateinit var crashReport: CrashReporter
    @Inject lateinit var router: MessageListener
    @Inject lateinit var settingsStore: MediaFileManager
    @Inject lateinit var dataSource: SessionMarker
    @Inject lateinit var resolver: Marker

    /**
     * Returned by layoutResId; the same value is inflated directly in onCreateView when the base
     * class returns no view.
     */
    private val layoutRes: Int = 2131558611
    private val lifecycleEvent: ConversationActionType = ConversationActionType.CREATE_DESTROY

    /**
     * Registered as a field initializer, which satisfies the AndroidX rule that result launchers
     * be registered before the fragment is created.
     */
    private val launcher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ResultCallback(this, 0)::onActivityResult
    )

    /**
     * Launched from the status-0 branch of onMediaClick with a PhotoPreviewParam.
     */
    private val viewerLauncher = registerForActivityResult(
        PhotoPreviewContract(),
        ResultCallback(this, 1)::onActivityResult
    )

    companion object {
        const val defaultFlag: Int = 0
    }

    /**
     * Handles a click on a photo depending on its upload status.
     */
    override fun onMediaClick(
        viewHolder: RecyclerView.ViewHolder,
        media: MediaModel
    ) {
        val presenter = presenter
        // Any status other than 0, 1 or 2 falls through and does nothing.
        when (media.uploadingStatus) {
            0 -> {
                val view = presenter.view
                // Only photos that finished uploading can be previewed
                val uploaded = ArrayList(presenter.mediaItems.filter { it.uploadingStatus == 0 })
                // Throws ClassCastException if the presenter's view is any other MediaGalleryView.
                val fragment = view as MediaLibraryFragment
                // Example: a clicked photo at index 100 gives page 2 and end 144. The sublist then
                // runs from 48 to min(size, 144), so the viewer receives at most 96 items starting
                // one page before the clicked one.
                val page = uploaded.indexOf(media) / 48
                val end = (page + 1) * 48
                AppLogger.logger.log("photo index: ${uploaded.indexOf(media)} and end: ${min(uploaded.size, end)}")
                // Hand the viewer the previous, current and next pages around the clicked photo
                val param = PhotoPreviewParam(
                    media,
                    ArrayList(uploaded.subList(max(page - 1, 0) * 48, min(uploaded.size, end))),
                    page,
                    EntryPoint.LIBRARY_PHOTO
                )
                fragment.viewerLauncher.launch(param)
            }

            1 -> {
                val view = presenter.view
                // The !! throws if the fragment is no longer attached to a context.
                val context = presenter.view.getContext()!!
                val message = context.getString(2132018170)
                val fragmentContext = (view as MediaLibraryFragment).requireContext()
                showAlertDialog(fragmentContext, message = message)
            }

            2 -> {
                val view = presenter.view
                // Built up front but run only when Retry is tapped. It runs in the fragment's
                // lifecycleScope, so it is cancelled if the fragment is destroyed first.
                val retryUpload = RetryUploadCoroutine(presenter, media)
                val fragment: Fragment = view as MediaLibraryFragment
                val context = fragment.requireContext()
                showAlertDialog(
                    context,
                    message = "Photo failed to upload",
                    positiveButton = ActionItem("Retry") { fragment.lifecycleScope.launch(block = retryUpload) },
                    negativeButton = ActionItem("Cancel", EmptyUnitLambda)
                )
            }
        }
    }

    override val trackingMode: ConversationActionType get() = lifecycleEvent

    override val layoutResId: Int? get() = layoutRes

    /**
     * Show the main UI again and restore swiping / recycler visibility.
     */
    override fun showContent() {
        // Hide any error view
        fragmentBinding.errorView.visibility = View.GONE

        // Re-enable pull-to-refresh
        fragmentBinding.swipeRefreshLayout.isEnabled = true

        // Make the recycler visible again
        fragmentBinding.recyclerView.setVisible(true)
    }

    /**
     * Remove a media item by its id and update the adapter.
     */
    fun removeMedia(removeMediaId: String) {
        // Only the first item with a matching id is removed from the presenter's list.
        val presenterItems = presenter.mediaItems

        // Remove from presenter list
        presenterItems.firstOrNull { it.id == removeMediaId }?.let {
            presenterItems -= it
        }

        AppLogger.logger.log("APP-2530 photo removed from Presenter")

        val adapterInstance = adapter
        val sections = adapterInstance.sections

        // Find the section that contains this photo id
        val removedSection = sections.firstOrNull { section2: MediaSection ->
            section2.media.any { (it as MediaModel).id == removeMediaId }
        }

        // The inner first call cannot throw, because the section was chosen by the same id
        // predicate. wasRemoved is null when no section matched.
        val wasRemoved = removedSection?.let {
            it.media.remove(it.media.first { photo -> (photo as MediaModel).id == removeMediaId })
        }

        // On this early return the presenter's list has already lost the item, but the adapter is
        // not notified.
        if (removedSection == null || wasRemoved != true) return

        // Empty sections are dropped so that no header is left without photos.
        if (removedSection.media.isEmpty()) {
            // Remove empty section
            sections -= removedSection
        }

        // Re-sort photos inside each section
        for (section in sections) {
            // The cast assumes every section holds MediaModel items. The earlier id lookup casts
            // the same way.
            @Suppress("UNCHECKED_CAST") val photos = section.media as MutableList<MediaModel>
            if (photos.size > 1) {
                photos.sortByDescending(selector = MediaModel::createdOn)
            }
        }

        // Re-sort sections
        if (sections.size > 1) {
            // Sections are ordered newest first by date; photos were ordered newest first by
            // createdOn just above.
            sections.sortByDescending(selector = MediaSection::date)
        }

        // Positions are recomputed after every list edit and before the full redraw.
        adapterInstance.recalculatePositions()
        adapterInstance.notifyDataSetChanged()
    }

    /**
     * Show or hide empty / connectivity error state.
     */
    override fun showEmptyState(isEmpty: Boolean) {
        // Disable swipe-to-refresh when we are showing empty / error
        fragmentBinding.swipeRefreshLayout.isEnabled = false

        // When isEmpty is false, only pull-to-refresh is turned off and all views keep their
        // current visibility.
        if (!isEmpty) return

        // Show error view
        fragmentBinding.errorView.visibility = View.VISIBLE

        // Hide the secondary empty view
        fragmentBinding.emptyTextView.visibility = View.GONE

        // Hide main content
        fragmentBinding.recyclerView.setVisible(false)
    }

    /**
     * Push a copy of the given [MediaModel] list into the adapter.
     */
    override fun submitMedia(
        result: ArrayList<MediaModel>,
        endOfItems: Boolean
    ) {
        // A shallow copy is passed, so later adds and removes on the presenter's list do not
        // change the adapter's list.
        adapter.setItems(
            ArrayList(result),
            endOfItems,
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        crashReport.log2("MediaLibraryFragment")

        // Initialize adapter bound to this fragment and the resolver
        val adapterInstance = MediaSectionAdapter(
            this,
            resolver,
        )

        // Must be set here because onViewCreated attaches this adapter to the RecyclerView.
        adapter = adapterInstance

        // Allow fragment to contribute options menu items
        setHasOptionsMenu(true)

        // Attach this view to the presenter
        presenter.view = this
    }

    /**
     * Inflate toolbar menu items for this fragment.
     */
    override fun onCreateOptionsMenu(
        menu: Menu,
        inflater: MenuInflater
    ) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(
            2131689490,
            menu
        )
    }

    /**
     * Bind the fragment's layout and return the SwipeRefreshLayout as root.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // If the base class supplies a root view it is bound. Otherwise the layout is inflated
        // here with no parent.
        val insetRoot = super.onCreateView(
            inflater,
            container,
            savedInstanceState
        )

        val binding = if (insetRoot != null) {
            MediaLibraryBinding.bind(insetRoot)
        } else {
            MediaLibraryBinding.bind(
                inflater.inflate(
                    2131558611,
                    null,
                    false
                )
            )
        }.also {
            fragmentBinding = it
        }

        return binding.root
    }

    /**
     * Reset the presenter's loading state.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // The presenter outlives the view. Clearing loading lets the next onStart start a load,
        // since onStart returns early while loading is true and nothing is dirty.
        presenter.setLoading(loading = false)
    }

    /**
     * Handle media upload events delivered via EventBus.
     */
    @Subscribe(
        threadMode = ThreadMode.MAIN,
        sticky = true
    )
    /**
     * Because the subscription is sticky, the last UploadEvent posted is delivered even if it was
     * posted before registration. Removing it stops it from being delivered again.
     */
    fun onMediaEvent(event: UploadEvent) {
        AppLogger.logger.log(
            message = "onMediaEvent: $event"
        )
        // Consume the sticky event
        EventBus.getDefault().removeStickyEvent(event)

        lifecycleScope.launch(
            block = {
                this@MediaLibraryFragment.UploadEventCoroutine(
                event = event
            ) }
        )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Search button in the top bar
        if (item.itemId == 2131361891) {
            val view = presenter.view as MediaLibraryFragment
            // Fails early if the navigator was never injected
            view.navigator
            val context = view.requireContext()
            context.startActivity(
                Intent(
                    context,
                    SearchPhotoActivity::class.java
                )
            )
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Preserve simple local state when recreating (e.g. rotations).
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Read back in onViewCreated and passed to presenter.setLoading.
        outState.putBoolean(
            "state-loading",
            presenter.loading
        )
    }

    override fun onStart() {
        super.onStart()
        lifecycleScope.launch {
            val presenter = presenter
            // Throws ClassCastException unless the interactor is a MediaUploadRepository.
            val marker = presenter.mediaLibraryInteractor as MediaUploadRepository
            val state = marker.uploadState
            val dirty = state.isDirty
            val wipe = state.wipePhotos
            
            val data = presenter.mediaItems
            // If the wipe flag is set, clear everything shown and loaded so far
            if (wipe) {
                // The flag is reset first, so the wipe happens once per request.
                state.wipePhotos = false
                adapter.sections.clear()
                // Paging state is reset together with the sections so the adapter starts again as
                // if it were empty with more to load.
                adapter.itemCount = 0
                adapter.loadingMore = false
                adapter.hasMore = true
                adapter.notifyDataSetChanged()
                data.clear()
                presenter.loadedPage = 0
            }
            // Not loaded: skip if a load is running and nothing is dirty, reload page 0 if the
            // cache is empty or dirty, otherwise show the cached items. Loaded: show the empty
            // state.
            if (!presenter.loaded) {
                if (presenter.loading && !dirty) return@launch
                if (data.isEmpty() || dirty) {
                    presenter.loadPhotos(
                        isRefresh = false,
                        page = 0
                    )
                    return@launch
                }
                // If the presenter already has data then just submit it
                if (adapter.itemCount == 0) {
                    submitMedia(
                        result = data,
                        endOfItems = data.size % 48 != 0
                    )
                }
                return@launch
            }
            showEmptyState(
                isEmpty = data.isEmpty()
            )
        }
    }

    override fun onStop() {
        super.onStop()
        presenter
    }

    /**
     * Fire once view is created. Set up swipe refresh, recycler, fab, etc.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(
            view,
            savedInstanceState
        )

        // Swipe refresh
        fragmentBinding.swipeRefreshLayout.setOnRefreshListener(
            { lifecycleScope.launch(block = RefreshCoroutine(this)) }
        )

        val context = context
        // RecyclerView setup
        fragmentBinding.recyclerView.layoutManager = GridLayoutManager(
            context,
            4
        ).apply {
            // The span lookup receives both the fragment and this layout manager.
            spanSizeLookup = MediaSpanSizeLookup(this@MediaLibraryFragment, this, 0)
        }
        fragmentBinding.recyclerView.adapter = adapter
        // With no item animator, notifyDataSetChanged redraws without change animations.
        fragmentBinding.recyclerView.itemAnimator = null
        val spacing = resources.getDimensionPixelSize(2131165294)
        val stickyDecoration = StickyHeaderItemDecoration()
        // The sticky-header decoration is added before the spacing decoration, and RecyclerView
        // applies decorations in the order they were added.
        fragmentBinding.recyclerView.addItemDecoration(stickyDecoration)
        val gridDecoration = SpacingItemDecoration(
            spacing,
            adapter
        )
        fragmentBinding.recyclerView.addItemDecoration(gridDecoration)

        // FAB
        fragmentBinding.fab.setOnClickListener(
            { launcher.launch(Intent(requireContext(), GalleryActivity::class.java)) }
        )

        // Collect connectivity state
        presenter.connectivityState
            .flowWithLifecycle(
                lifecycle,
                Lifecycle.State.CREATED
            )
            .onEach { availability: Availability ->
                when (availability.ordinal) {
                    // Ordinal 1 forces a refresh from page 0. The loading animation is shown only
                    // when there is nothing cached to display.
                    1 -> {
                        val presenter = presenter
                        presenter.loaded = false
                        showContent()
                        if (presenter.mediaItems.isEmpty()) {
                            showLoading()
                        }
                        presenter.loadedPage = 0
                        presenter.loadPhotos(
                            isRefresh = true,
                            page = 0
                        )
                    }

                    // Ordinal 0 marks the presenter as loaded, so a later onStart takes the
                    // showEmptyState branch instead of loading.
                    0 -> {
                        val presenter = presenter
                        presenter.loaded = true
                        showEmptyState(
                            isEmpty = presenter.mediaItems.isEmpty()
                        )
                    }

                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Restore simple state
        val presenter = presenter
        // Restores the loading flag saved in onSaveInstanceState. There is nothing to restore on a
        // first creation.
        savedInstanceState?.let {
            presenter.setLoading(it.getBoolean("state-loading"))
        }
    }

    override fun loadMore() {
        // Runs on the fragment's lifecycleScope, so a pending load-more is cancelled when the
        // fragment is destroyed.
        lifecycleScope.launch(
            block = { ProcessQueueCoroutine() }
        )
    }
    
    /**
     * Called by the connectivity handler only when the presenter has no cached items.
     */
    override fun showLoading() {
        // Disable swipe-to-refresh while loading
        fragmentBinding.swipeRefreshLayout.isEnabled = false

        // Hide recycler while loading full data set
        fragmentBinding.recyclerView.visibility = View.GONE

        // Show progress animation
        fragmentBinding.lottieProgressBar.visibility = View.VISIBLE
    }
}
