/*
 * Forwards a throwable to the search view model as an ErrorEvent.
 */
package app.messages.search

import app.consent.state.ErrorEvent

class SearchErrorEventSender(private val viewModel: SearchViewModel) {
    suspend operator fun invoke (throwable: Throwable) {
        viewModel.sendEvent(ErrorEvent(throwable))
    }
}
