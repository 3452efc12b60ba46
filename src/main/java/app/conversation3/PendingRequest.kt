/*
 * A smooth scroller that, once its scroll stops, launches markReadDelay in the fragment's
 * lifecycle scope for the position given at construction.
 */
package app.conversation3

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearSmoothScroller
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch

class PendingRequest(
    fragment: BaseConversationFragment,
    private val targetPosition: Int,
) : LinearSmoothScroller(fragment.context) {
    /**
     * Held weakly so a pending scroll does not keep the fragment alive; if it is gone by onStop,
     * nothing launches.
     */
    private val fragmentRef = WeakReference(fragment)

    override fun onStop() {
        super.onStop()
        val fragment = fragmentRef.get()
        if (fragment != null) {
            fragment.lifecycleScope.launch { fragment.markReadDelay(targetPosition) }
        }
    }
}
