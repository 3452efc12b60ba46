/*
 * Feeds a SearchView's query events into a ProducerScope channel via SearchQueryListener,
 * suspending until the channel closes and then removing the listener.
 */
package nz.co.dravonia.app.infrastructure.utils

import androidx.appcompat.widget.SearchView
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal class SearchViewBinder(
    private val searchView: SearchView
) {
    suspend operator fun invoke(scope: ProducerScope<String>) {
        val listener = SearchQueryListener(scope)
        searchView.setOnQueryTextListener(listener)
        scope.awaitClose {
            searchView.setOnQueryTextListener(null)
        }
    }
}
