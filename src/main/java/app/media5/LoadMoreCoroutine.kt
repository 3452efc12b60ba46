/*
 * Pushes loaded media to the adapter, or starts a first load when the list is empty; nothing
 * happens while loading.
 */
package app.media5

import logging.AppLogger

suspend fun loadMoreCoroutine(presenter: MediaPresenter) {
    AppLogger.info("launchWhenStarted")

    if (presenter.loading) return

    val items = presenter.mediaItems
    if (items.isEmpty()) {
        presenter.loadMedia()
        return
    }

    // Media is paged in blocks of 48 items
    presenter.view.adapter.setItems(
        items,
        items.size % 48 != 0,
    )
}
