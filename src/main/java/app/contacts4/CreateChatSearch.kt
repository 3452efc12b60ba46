package app.contacts4

import androidx.lifecycle.viewModelScope
import app.consent.state.ViewState
import app.contacts.sync.SearchResultsState
import kotlinx.coroutines.launch

/*
 * The search calls of the new-chat search screen (app/ui2/ComposeScreens.kt SearchScreen) on
 * [CreateChatViewModel].
 */

/**
 * The screen's state: the view model's state, with a search result given as its typed view
 * ([SearchResultsState]).
 */
fun CreateChatViewModel.getUiState(): ViewState =
    when (val state = uiState) {
        is NewOneOnOneAndTeamChatSearchResultViewState -> SearchResultsState.of(state)
        else -> state
    }

/**
 * Loads the screen's first state, before anything is typed: the same load a query runs
 * ([LoadContactsJob]), for the empty query, so the lists show everyone the user can reach.
 */
fun CreateChatViewModel.fetchUIState() {
    viewModelScope.launch { LoadContactsJob(this@fetchUIState, "").invokeSuspend(this) }
}

/**
 * Searches for [query] (an empty one is ignored, as in the one-argument form). [id] is the screen's
 * key: the screen calls this again when it changes, and the search runs again for the query.
 */
fun CreateChatViewModel.onQueryChanged(query: String, @Suppress("UNUSED_PARAMETER") id: String?) {
    onQueryChanged(query)
}
