/*
 * Starts a new search: it records the query on the view model, shows loading, then collects the
 * paged search flow with a new-search SearchQueryCollector.
 */
package app.messages.search

import app.consent.state.ViewStateLoading
import logging.AppLogger
import nz.co.dravonia.app.infrastructure.utils.ConfigRepository

class SearchQueryRunner (private val viewModel: SearchViewModel, private val query: String) {
    suspend fun run() {
        // This is set first so retry collectors for older queries see them as stale.
        viewModel.query = query
        viewModel.setState(ViewStateLoading.instance)
        val dataSourceFactory = ConversationSearchDataSourceFactory(query, viewModel.conversationRepository, false, viewModel.coroutineScope)
        val flow = dataSourceFactory.pagedListFlow(viewModel.throttle)
        flow.collect(SearchQueryCollector(viewModel, query))
        AppLogger.log("Don't know why code not execute here")
    }
}
