/*
 * Turns each paged list from a conversation search flow into view model state. Parameter order
 * picks the mode: (query, viewModel) is a retry and (viewModel, query) is a new search.
 */
package app.messages.search

import app.consent.state.ErrorEvent
import androidx.paging.PagedList
import kotlinx.coroutines.flow.FlowCollector

class SearchQueryCollector : FlowCollector<PagedList<ListItem>> {
    // 0: results of a new search, 1: results of a retry, applied only while the query is still current
    private val mode: Int
    private val query : String
    private val viewModel : SearchViewModel


    constructor(query: String, viewModel: SearchViewModel) {
        mode = 1
        this.query = query
        this.viewModel = viewModel
    }
    constructor(viewModel: SearchViewModel, query: String) {
        mode = 0
        this.viewModel = viewModel
        this.query = query
    }

    override suspend fun emit(value: PagedList<ListItem>) {
        // On the retry path, a result for "abc" that arrives after the user typed "abcd" fails the
        // query check and is dropped.
        if (mode != 0) {
            if (query == viewModel.query) {
                if (value.isEmpty()) {
                    viewModel.setState(LoadingItem.instance)
                } else {
                    // A lone ErrorItem is reported as an error event instead of being shown as a
                    // result.
                    if (value.size == 1 && value[0] is ErrorItem) {
                        val error = value[0] as ErrorItem
                        viewModel.sendEvent(ErrorEvent(error.throwable))
                    } else {
                        viewModel.setState(SearchResult(query, value))
                    }
                }
            }
            return
        }
        // An empty result leaves state alone when online, so the loading state set by
        // SearchQueryRunner remains.
        if (value.isEmpty()) {
            if (!viewModel.networkStatusInteractor.isConnected()) {
                viewModel.setState(LoadingItem.instance)
                return
            }
            return
        }
        viewModel.setState(SearchResult(query, value))
        return
    }
}
