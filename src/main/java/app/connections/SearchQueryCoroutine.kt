package app.connections

/**
 * When the user enters a search query the data needs to refresh just the main network list
 */
internal suspend fun NetworkViewModel.search(query: String) {
    this@search.searchQuery = query
    // One or two characters are stored but not searched. An empty query reloads the full list
    // instead.
    if (query.length in 1..2) {
        return
    }

    setState(ContactsUiState.Loading)
    if (query.isEmpty()) {
        refresh()
    } else {
        launch(block = { loadContacts(query) }, onFailed = null)
    }
}
