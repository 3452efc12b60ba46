package app.media2

import nz.co.dravonia.app.infrastructure.models.MediaPagerItem

/**
 * Whether a media item of the session is the one [edited] was made from: the file it shows is the
 * edited photo's original (SaveAnnotatedCoroutine).
 */
class EditedItemPredicate(private val edited: MediaPagerItem) : (Any?) -> Boolean {
    override fun invoke(item: Any?): Boolean =
        item is MediaPagerItem && edited.galleryFilePath != null && item.displayedMediaPath == edited.galleryFilePath
}
