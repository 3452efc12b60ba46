/*
 * Asks the presenter for more photos, passing the current item count as page, until it reports
 * that everything is loaded.
 */
package app.media4

suspend fun MediaLibraryFragment.ProcessQueueCoroutine() {
    with(presenter) {
        if (!hasFullyLoaded()) {
            loadPhotos(isRefresh = false, page = mediaItems.size)
        }
    }
}
