package ui.search

import androidx.appcompat.widget.SearchView
import kotlinx.coroutines.channels.ProducerScope

/**
 * Query listener set by SearchViewBinder: each change of the query text is sent to the channel.
 * A submit is not handled here, so the search view goes on with its own submit handling.
 */
class QueryTextChangeListener(
    private val scope: ProducerScope<CharSequence>
) : SearchView.OnQueryTextListener {

    override fun onQueryTextChange(newText: String): Boolean {
        scope.trySend(newText)
        return true
    }

    override fun onQueryTextSubmit(query: String): Boolean = false
}
