/*
 * Supplies the in-conversation search menu. When the menu is created, it inflates the search item
 * and turns the SearchView's text changes into a debounced query stream. A SearchQueryCollector
 * then passes each query to the fragment's view model. The provider also clears the query, keeps
 * the view expanded, and hands the SearchView to the fragment. queryJob holds the running
 * collector, so a repeated onCreateMenu cancels the old one first.
 */
package app.conversation5

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.appcompat.widget.SearchView
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import nz.co.dravonia.app.R
import app.infrastructure.utils.newQuery
import nz.co.dravonia.app.infrastructure.utils.collapseSearchIcon
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch

class SearchMenuProvider(private val fragment: ConversationFragment) : MenuProvider {
    private var queryJob: Job? = null

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.menu_search_view_in_conversation, menu)

        val searchMenuItem = menu.findItem(R.id.search_item)
        val searchView = searchMenuItem.actionView as SearchView

        val newQuery = searchView.newQuery


        // For example, typing "a", "ab" and "abc" with less than 300 ms between keys emits only
        // "abc", once typing has paused for 300 ms.
        val queryFlow = newQuery
            .debounce(300L)

        // The collector runs in the view's lifecycleScope, ends with the view, and only receives
        // queries while the fragment is at least STARTED.
        queryJob?.cancel()
        queryJob = fragment.viewLifecycleOwner.lifecycleScope.launch {
            SearchQueryCollector(fragment,
                                 state = Lifecycle.State.STARTED,
                                 flow = queryFlow,
                                 fragment = fragment,
                                 searchView = searchView).collect()
        }

        searchView.setQuery("", false)
        searchView.apply {
            setIconifiedByDefault(false)
            collapseSearchIcon(this)
        }.also {
            fragment.searchView = it
        }
    }

    /**
     * Returning false leaves item selection unhandled here.
     */
    override fun onMenuItemSelected(menuItem: MenuItem): Boolean = false
    override fun onMenuClosed(menu: Menu) = Unit
    override fun onPrepareMenu(menu: Menu) = Unit
}
