/*
 * Sends any throwable to the search view model wrapped in ErrorEvent.
 */
package app.messages.search

import app.consent.state.ErrorEvent

class SearchErrorReporter(private val viewModel: SearchViewModel) {
    suspend operator fun invoke(throwable: Throwable) {
        viewModel.sendEvent(ErrorEvent(throwable))
    }
}
