package app.media4

import nz.co.dravonia.app.infrastructure.models.MediaModel

/** The media library screen as its presenter ([MediaGalleryPresenter]) drives it. */
interface MediaGalleryView : ContextProvider {
    /** Shows the photo grid again (hides the error state, enables pull-to-refresh). */
    fun showContent()

    /** Hides the grid behind the loading animation while the first page loads. */
    fun showLoading()

    /** Disables pull-to-refresh and, when [isEmpty], shows the error state instead of the grid. */
    fun showEmptyState(isEmpty: Boolean)

    /** Hands the whole loaded list to the grid; [endOfItems] as the page result's "has more". */
    fun submitMedia(result: ArrayList<MediaModel>, endOfItems: Boolean)
}
