/*
 * Forwards each query from the given flow to the fragment's view model, pausing while the
 * lifecycle is below the given state. collect() suspends until its coroutine is cancelled or the
 * flow ends.
 */
package app.conversation5

import androidx.appcompat.widget.SearchView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow

class SearchQueryCollector(
    private val lifecycleOwner: LifecycleOwner,
    private val state: Lifecycle.State,
    private val flow: Flow<String>,
    private val fragment: ConversationFragment,
    private val searchView: SearchView
) {
    suspend fun collect() {
        // Queries are only collected while the lifecycle is at least in `state`.
        flow.flowWithLifecycle(lifecycleOwner.lifecycle, state).collect {
            fragment.viewModel.search(it)
        }
    }
}
