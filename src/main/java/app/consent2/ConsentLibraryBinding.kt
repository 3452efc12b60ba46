package app.consent2

import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import nz.co.dravonia.app.R
import nz.co.dravonia.app.ui.widgets.EmptyStateView

/**
 * Views of the consent library screen (layout consent_library): the form list inside its
 * pull-to-refresh, the content frame, the loading animation, the empty state (no forms), the
 * offline state and the add button.
 */
class ConsentLibraryBinding private constructor(
    val root: FrameLayout,
    val list: RecyclerView,
    val content: FrameLayout,
    val emptyView: EmptyStateView,
    val loading: LottieAnimationView,
    val addButton: FloatingActionButton,
    val offlineView: EmptyStateView,
    val refresh: SwipeRefreshLayout,
) {
    companion object {
        /**
         * Finds the screen's views under [view], the layout's root FrameLayout; a missing view
         * fails at once with its resource name.
         */
        @JvmStatic
        fun bind(view: View): ConsentLibraryBinding {
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            return ConsentLibraryBinding(
                view as FrameLayout,
                find(R.id.consent_library_list),
                find(R.id.consent_library_content),
                find(R.id.consent_library_empty),
                find(R.id.consent_library_loading),
                find(R.id.consent_library_add_button),
                find(R.id.consent_library_no_results),
                find(R.id.consent_library_refresh),
            )
        }
    }
}
