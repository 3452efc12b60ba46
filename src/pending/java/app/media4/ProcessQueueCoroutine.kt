package app.media4

suspend fun MediaLibraryFragment.ProcessQueueCoroutine() {
    with(getPresenter()) {
        // Pages onward from the items already held; once fully loaded, it does nothing.
        if (!hasFullyLoaded()) {
            loadPhotos(loadingMessage = false, offset = getMediaItems().size)
        }
    }
}
