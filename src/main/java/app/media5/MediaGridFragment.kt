/*
 * Shows the media for the patient uid passed in the arguments in a four-column grid with sticky
 * section headers, lets the user pick up to eight items, and returns their ids to the calling
 * activity. Loading is delegated to the injected MediaPresenter, which writes results straight
 * into this fragment's binding and adapter, so presenter.view must be set in onCreate before any
 * load. Network status drives the first load: each CONNECTED emission calls loadMedia, while
 * NOT_READY and DISCONNECTED fall back to the no-internet view. Selection lives in the presenter's
 * list and is mirrored into the adapter on every tap.
 */
package app.media5

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import nz.co.dravonia.app.databinding.MediaGridBinding
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.auth.session.ConnectionChecker
import timber.log.Timber
import app.ui.adapters.MediaSection
import app.spacing.SpacingItemDecoration
import app.ui.adapters.LoadMoreListener
import app.ui.adapters.MediaSectionAdapter
import androidx.viewbinding.ViewBindings
import com.airbnb.lottie.LottieAnimationView
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import nz.co.dravonia.app.R
import nz.co.dravonia.app.infrastructure.models.MediaModel
import nz.co.dravonia.app.infrastructure.utils.showSnackbar
import nz.co.dravonia.app.infrastructure.utils.Marker
import nz.co.dravonia.app.infrastructure.utils.StickyHeaderItemDecoration
import nz.co.dravonia.app.ui.widgets.EmptyStateView

class MediaGridFragment : BaseInjectedFragment<Any>(), LoadMoreListener {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    @Inject
    lateinit var resolver: Marker

    @Inject
    lateinit var presenter: MediaPresenter

    /**
     * Assigned in onViewCreated; the presenter reads and writes these views directly, so nothing
     * may touch it earlier.
     */
    lateinit var fragmentBinding: MediaGridBinding
    /**
     * Created in onCreate; it keeps its own copy of the selection, which onMediaClick keeps in
     * step with the presenter's list.
     */
    lateinit var adapter: MediaSectionAdapter

    override val layoutResId: Int? get() = R.layout.media_grid

    fun hideNoInternetView() {
        fragmentBinding.noInternetConnectionView.visibility = View.GONE
    }

    /**
     * Shows the no-internet view only while the progress animation is hidden, so a load in
     * progress (setLoading(true)) keeps it hidden.
     */
    fun updateEmptyState() {
        if (fragmentBinding.lottieProgressBar.visibility == View.VISIBLE) {
            fragmentBinding.noInternetConnectionView.visibility = View.GONE
        } else {
            fragmentBinding.noInternetConnectionView.visibility = View.VISIBLE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        adapter = MediaSectionAdapter(this, resolver)

        setHasOptionsMenu(true)

        // The presenter drives this fragment's views, so this link must exist before onViewCreated
        // starts network collection or any loadMedia call; the patient uid may be null when the
        // argument is absent.
        presenter.view = this
        presenter.patientUid =
            arguments?.getString("arg-patient-uid")

        // Runs once the fragment first reaches STARTED, which comes after onViewCreated has
        // assigned fragmentBinding.
        lifecycleScope.launchWhenStarted {
            hideNoInternetView()
        }
    }

    override fun onStart() {
        super.onStart()
        Timber.d("onStart")
    }

    override fun onStop() {
        super.onStop()
        Timber.d("onStop")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Timber.d("onViewCreated")

        // Looks up every view of the layout, reporting the first one that is missing
        var missingId = R.id.button
        // missingId always holds the id currently being looked up, so when a lookup fails the
        // block returns null and the thrown message names exactly that id; the root view is cast
        // to LinearLayout.
        this.fragmentBinding = run bind@{
            val button = ViewBindings.findChildViewById<Button>(view, missingId) ?: return@bind null
            missingId = R.id.emptyTextView
            val emptyTextView = ViewBindings.findChildViewById<EmptyStateView>(view, missingId) ?: return@bind null
            missingId = R.id.frameLayout
            val frameLayout = ViewBindings.findChildViewById<FrameLayout>(view, missingId) ?: return@bind null
            missingId = R.id.lottieProgressBar
            val lottieProgressBar = ViewBindings.findChildViewById<LottieAnimationView>(view, missingId) ?: return@bind null
            missingId = R.id.noInternetConnectionView
            val noInternetConnectionView = ViewBindings.findChildViewById<EmptyStateView>(view, missingId) ?: return@bind null
            missingId = R.id.recyclerView
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, missingId) ?: return@bind null
            missingId = R.id.swipeRefreshLayout
            val swipeRefreshLayout = ViewBindings.findChildViewById<SwipeRefreshLayout>(view, missingId) ?: return@bind null
            MediaGridBinding(
                view as LinearLayout,
                button,
                emptyTextView,
                frameLayout,
                lottieProgressBar,
                noInternetConnectionView,
                recyclerView,
                swipeRefreshLayout,
            )
        } ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        val columnCount = 4

        val gridLayoutManager = GridLayoutManager(context, columnCount)
        // A cell the adapter marks (a section header) spans the whole row; any other takes one
        // column.
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int =
                if (adapter.test(position)) gridLayoutManager.spanCount else 1
        }

        fragmentBinding.run {
            // A pull-to-refresh reloads from offset 0 with refresh = true, which replaces the
            // presenter's list instead of appending and skips the full-screen spinner.
            swipeRefreshLayout.setOnRefreshListener {
                lifecycleScope.launch {
                    presenter.loadMedia(refresh = true)
                }
            }

            recyclerView.apply {
                layoutManager = gridLayoutManager
                adapter = this@MediaGridFragment.adapter
                // With item animations off, the notifyItemChanged calls in onMediaClick redraw
                // cells without a change animation.
                itemAnimator = null
                val spacing = this@MediaGridFragment.resources.getDimensionPixelSize(R.dimen.image_view_margin)
                addItemDecoration(
                    StickyHeaderItemDecoration()
                )
                // Decorations run in the order added: the sticky header decoration first, then
                // spacing of image_view_margin pixels, which is given the adapter as well.
                addItemDecoration(SpacingItemDecoration((spacing), this@MediaGridFragment.adapter))
            }

            button.setOnClickListener {
                // Collects the ids of the presenter's selection in selection order and returns
                // them under "selected-media-uids" with RESULT_OK, then closes the hosting
                // activity.
                val permissionsUid = ArrayList<String>().apply {
                    presenter.selectedMedia.forEach { add(it.id) }
                }

                requireActivity().run {
                    setResult(Activity.RESULT_OK, Intent().putStringArrayListExtra("selected-media-uids", permissionsUid))
                    finish()
                }
            }
        }

        // Collection is cancelled when the view drops below STARTED and begins again when it
        // returns there, and it runs in the view's scope so it ends with the view.
        presenter.networkStatusFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach {
                when (it) {
                    ConnectionChecker.Status.NOT_READY -> {
                        updateEmptyState()
                    }
                    ConnectionChecker.Status.DISCONNECTED -> {
                        // Ending any spinner first lets updateEmptyState see the progress bar
                        // hidden and show the no-internet view.
                        presenter.setLoading(false)
                        updateEmptyState()
                    }
                    ConnectionChecker.Status.CONNECTED -> {
                        hideNoInternetView()

                        // Loads from offset 0 without refresh, which shows the full-screen spinner
                        // and appends the first page to the presenter's list.
                        presenter.loadMedia()
                    }
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * The adapter's current item count becomes the offset; the presenter turns it into a page
     * index by integer division by 48, so 96 items fetch page 2.
     */
    override fun loadMore() {
        lifecycleScope.launch {
            presenter.loadMedia(offset = fragmentBinding.recyclerView.adapter!!.itemCount)
        }
    }

    /**
     * Toggles the tapped media in the presenter's selection: a selected item is removed, and an
     * unselected one is added unless eight are already chosen, in which case nothing changes and a
     * MaxPhotosReachedException value (not thrown) is kept to drive the snackbar. indexOf relies
     * on MediaModel equality.
     */
    override fun onMediaClick(viewHolder: RecyclerView.ViewHolder, media: MediaModel) {
        val mediaExceededError =
            run {
                val currentSelection = presenter.selectedMedia
                val indexOf = currentSelection.indexOf(media)

                if (indexOf >= 0) {
                    currentSelection.removeAt(indexOf)
                    null
                } else {
                    // Most media that can be selected at once
                    val maxLimit = 8

                    if (currentSelection.size >= maxLimit) {
                        MaxPhotosReachedException()
                    } else {
                        currentSelection.add(media)
                        null
                    }
                }
            }

        // The adapter's copy of the selection is diffed against the presenter's and replaced
        // wholesale, and only rows whose state changed are redrawn.
        if (mediaExceededError == null) {
            val selectionView = presenter.view as MediaGridFragment
            val sectionAdapter = selectionView.adapter
            val adapterSelection = sectionAdapter.selectedMedia
            val currentSelection = presenter.selectedMedia
            val addedReferences = currentSelection.filter { !adapterSelection.contains(it) }
            val removedReferences = adapterSelection.filter { !currentSelection.contains(it) }

            adapterSelection.clear()
            adapterSelection.addAll(currentSelection)

            for (item in removedReferences) {
                for (section in sectionAdapter.sections.filterIsInstance<MediaSection>()) {
                    val position = section.media.indexOf(item)
                    if (position >= 0) {
                        // The adapter position is the section's start, plus one for its header
                        // row, plus the index within the section; a section starting at 10 with
                        // the item at index 2 gives row 13. Every section holding the item is
                        // refreshed.
                        sectionAdapter.notifyItemChanged(section.position + 1 + position)
                    }
                }
            }

            for (item in addedReferences) {
                for (section in sectionAdapter.sections.filterIsInstance<MediaSection>()) {
                    val position = section.media.indexOf(item)
                    if (position >= 0) {
                        sectionAdapter.notifyItemChanged(section.position + 1 + position)
                    }
                }
            }

            // The confirm button is usable only while at least one item is selected.
            selectionView.fragmentBinding.button.isEnabled = currentSelection.size > 0
        }

        if (mediaExceededError is MaxPhotosReachedException) {
            showSnackbar(
                0,
                this,
                this@MediaGridFragment.getString(
                    R.string.maximum_photo_reached,
                    mediaExceededError.maxSize
                )
            )
        }
    }
}
