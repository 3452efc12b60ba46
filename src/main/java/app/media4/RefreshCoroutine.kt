package app.media4

import kotlinx.coroutines.CoroutineScope

/**
 * Restarts paging from the first page and reloads the media as a refresh.
 */
class RefreshCoroutine(
    private val fragment: MediaLibraryFragment
) : suspend (CoroutineScope) -> Unit {
    /**
     * loadedPage is reset before the call, so paging restarts at page 0, matching the page
     * argument.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val presenter = fragment.presenter
        presenter.loadedPage = 0
        presenter.loadPhotos(
            isRefresh = true,
            page = 0
        )
    }
}
