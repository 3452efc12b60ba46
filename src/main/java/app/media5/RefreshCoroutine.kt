/*
 * Calls loadMedia with false and the count of media already held.
 */
package app.media5

suspend fun refreshCoroutine(presenter: MediaPresenter) {
    presenter.loadMedia(false, presenter.mediaItems.size)
}
