/*
 * Turns a SearchView's query-text callbacks into QueryTextEvent values sent to a producer scope. A
 * listener is attached, then the call suspends until the channel closes.
 */
package ui.search

import androidx.appcompat.widget.SearchView
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import reactivecircus.flowbinding.appcompat.QueryTextEvent
import reactivecircus.flowbinding.common.checkMainThread

class SearchQueryObserver(
    val searchView: SearchView
) {

    suspend operator fun invoke(
        uiCoroutineScope: ProducerScope<QueryTextEvent>
    ) {

        checkMainThread()

        val listener = QueryTextEventListener(this, uiCoroutineScope)
        searchView.setOnQueryTextListener(listener)

        // The listener is detached only after the scope closes or is cancelled, so the view stops
        // feeding a dead channel.
        uiCoroutineScope.awaitClose {

            searchView.setOnQueryTextListener(null)
        }
    }
}
