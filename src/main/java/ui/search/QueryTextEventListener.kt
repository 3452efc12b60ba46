package ui.search

import androidx.appcompat.widget.SearchView
import kotlinx.coroutines.channels.ProducerScope
import reactivecircus.flowbinding.appcompat.QueryTextEvent

/**
 * Query listener set by SearchQueryObserver: each change of the query text is sent to the channel
 * as a QueryChanged event, and a submitted query as a QuerySubmitted event, both for the
 * observer's search view.
 */
class QueryTextEventListener(
    private val observer: SearchQueryObserver,
    private val scope: ProducerScope<QueryTextEvent>
) : SearchView.OnQueryTextListener {

    override fun onQueryTextChange(newText: String): Boolean {
        scope.trySend(QueryTextEvent.QueryChanged(observer.searchView, newText))
        return true
    }

    override fun onQueryTextSubmit(query: String): Boolean {
        scope.trySend(QueryTextEvent.QuerySubmitted(observer.searchView, query))
        return true
    }
}
