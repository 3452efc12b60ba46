/*
 * Sends a SearchView's query text as CharSequence values into a producer scope. The listener is
 * attached on the main thread and removed once the scope closes.
 */
package ui.search

import androidx.appcompat.widget.SearchView
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import reactivecircus.flowbinding.common.checkMainThread

class SearchViewBinder(
    private val searchView: SearchView
) {

    suspend operator fun invoke(
        coroutineScope: ProducerScope<CharSequence>
    ) {

        checkMainThread()

        val listener = QueryTextChangeListener(coroutineScope)
        searchView.setOnQueryTextListener(listener)

        // Suspends here for the flow's lifetime.
        coroutineScope.awaitClose {
            searchView.setOnQueryTextListener(null)
        }
    }
}
