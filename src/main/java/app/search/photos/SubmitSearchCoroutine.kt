/*
 * When launched as a coroutine block, runs the fragment view model's search for the submitted
 * query.
 */
package app.search.photos

import kotlinx.coroutines.CoroutineScope

// Searches for the submitted query
internal class SubmitSearchCoroutine(val fragment: MediaSearchFragment, val query: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.search(query)
    }
}
