/*
 * Reloads media by calling loadMedia with true as its only argument.
 */
package app.media5

suspend fun reloadCoroutine(presenter: MediaPresenter) {
    presenter.loadMedia(true)
}
