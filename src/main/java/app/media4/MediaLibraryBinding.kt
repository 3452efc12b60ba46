package app.media4

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import nz.co.dravonia.app.R
import nz.co.dravonia.app.ui.widgets.EmptyStateView

/**
 * Views of the media library screen (layout fragment_photo_library): the pull-to-refresh root
 * around the photo grid, the empty state (no media), the error state (offline or failed load), the
 * loading animation and the add button.
 */
class MediaLibraryBinding private constructor(
    val root: SwipeRefreshLayout,
    val swipeRefreshLayout: SwipeRefreshLayout,
    val recyclerView: RecyclerView,
    val emptyTextView: EmptyStateView,
    val errorView: EmptyStateView,
    val lottieProgressBar: LottieAnimationView,
    val fab: FloatingActionButton,
) {
    companion object {
        /**
         * Finds the screen's views under [view], the layout's root SwipeRefreshLayout; a missing
         * view fails at once with its resource name.
         */
        @JvmStatic
        fun bind(view: View): MediaLibraryBinding {
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            val root = view as SwipeRefreshLayout
            return MediaLibraryBinding(
                root,
                root,
                find(R.id.photo_library_recycler),
                find(R.id.photo_library_empty),
                find(R.id.photo_library_no_results),
                find(R.id.lottieProgressBar),
                find(R.id.new_item_fab),
            )
        }
    }
}
