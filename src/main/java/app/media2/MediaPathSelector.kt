package app.media2

import nz.co.dravonia.app.infrastructure.models.MediaPagerItem

// Maps a MediaPagerItem (kind 0) or a ThumbnailItem (any other kind)
// to its path, or to an empty string when there is none.
class MediaPathSelector(
    private val kind: Int,
) : (Any?) -> String {
    override fun invoke(arg: Any?): String {
        // A wrong argument type throws ClassCastException. A null path becomes an empty string.
        return if (kind == 0) {
            (arg as MediaPagerItem).displayedMediaPath ?: ""
        } else {
            (arg as ThumbnailItem).filePath ?: ""
        }
    }

    companion object {
        val pathSelector = MediaPathSelector(0)
        /**
         * Kind 1 still reads ThumbnailItem.filePath.
         */
        val textSelector = MediaPathSelector(1)
    }
}
