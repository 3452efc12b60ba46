/*
 * Turns search view text events into view-model searches on the fragment's lifecycle scope.
 * Clearing the text searches with an empty query, and submitting searches for the submitted text.
 */
package app.search.photos

import androidx.appcompat.widget.SearchView
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class SearchQueryListener(val fragment: MediaSearchFragment) : SearchView.OnQueryTextListener {
    override fun onQueryTextChange(newText: String?): Boolean {
        if (newText == null || newText.length == 0) {
            fragment.lifecycleScope.launch(block = ClearSearchCoroutine(fragment))
        }
        // Returning true tells the SearchView that the event was handled.
        return true
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        if (query != null) {
            fragment.lifecycleScope.launch(block = SubmitSearchCoroutine(fragment, query))
        }
        return true
    }
}
