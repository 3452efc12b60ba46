package app.search.photos

import kotlinx.coroutines.CoroutineScope

// Searches again with an empty query
internal class ClearSearchCoroutine(val fragment: MediaSearchFragment) : suspend (CoroutineScope) -> Unit {
    /**
     * The empty query is what a cleared search box sends.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.search("")
    }
}
