package app.messages.search

/**
 * Starts the two loads of a submitted search query on the view model (BaseViewModel.launchWithState,
 * the view model's "load"): the query's results (SearchQueryRunner; a failure becomes an error
 * event through SearchErrorEventSender) and the retry with archived conversations included
 * (SearchRetryRunner; a failure goes to SearchErrorReporter).
 */
object SearchSubmit {
    @JvmStatic
    fun loadQuery(viewModel: SearchViewModel, query: String) {
        val run: suspend () -> Unit = { SearchQueryRunner(viewModel, query).run() }
        val onError: suspend (Throwable) -> Unit = { SearchErrorEventSender(viewModel)(it) }
        viewModel.launchWithState(run as Function1<*, *>, onError as Function2<*, *, *>)
        val retry: suspend () -> Unit = { SearchRetryRunner(viewModel, query).run() }
        val onRetryError: suspend (Throwable) -> Unit = { SearchErrorReporter(viewModel)(it) }
        viewModel.launchWithState(retry as Function1<*, *>, onRetryError as Function2<*, *, *>)
    }
}
