/*
 * Reruns a search for the given query through a retry-mode SearchQueryCollector, but only when the
 * network reports connected; offline it does nothing.
 */
package app.messages.search

import nz.co.dravonia.app.infrastructure.utils.ConfigRepository

class SearchRetryRunner(private val viewModel: SearchViewModel, private val query: String) {
    suspend fun run() {
        if (viewModel.networkStatusInteractor.isConnected()) {
            val dataSourceFactory = ConversationSearchDataSourceFactory(query, viewModel.conversationRepository, true, viewModel.coroutineScope)
            val flow = dataSourceFactory.pagedListFlow(viewModel.throttle)
            flow.collect(SearchQueryCollector(query, viewModel))
        }
    }
}
