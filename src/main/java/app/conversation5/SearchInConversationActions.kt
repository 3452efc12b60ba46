package app.conversation5

/*
 * The search screen's (ConversationFragment's) calls on its view model, as ResultClickListener
 * makes them: a retry searches again from the start, a load-more
 * fetches the next page of results.
 */

/** Runs the search again from the first page. */
fun SearchInConversationViewModel.retry() = search(false)

/** Loads the next page of results. */
fun SearchInConversationViewModel.loadMore() = search(true)
