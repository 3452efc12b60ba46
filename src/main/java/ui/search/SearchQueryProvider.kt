package ui.search

import androidx.appcompat.widget.SearchView
import reactivecircus.flowbinding.appcompat.QueryTextEvent

class SearchQueryProvider(
    private val searchView: SearchView,
    private val kind: Int
) : Function0<Any> {

    // Kind 0 yields the current query text, any other kind an event carrying it
    override fun invoke(): Any {

        return when (kind) {
            0 -> {
                // Read on every call, so each result reflects the view's text at that moment.
                val query: CharSequence = searchView.query
                query
            }
            else -> {
                val query: CharSequence = searchView.query
                QueryTextEvent.QueryChanged(searchView, query)
            }
        }
    }
}
