package app.media2

import android.graphics.Bitmap
import nz.co.dravonia.app.infrastructure.models.MediaPagerItem

/**
 * Keeps the edited photo (the editor's [bitmap]: the photo with its strokes) as the working copy of
 * the view model's photo and tells the editor screen it was saved (EditSavedEvent), with the photo as
 * the media session now holds it: annotated, the new file in use, the file it was made from kept as
 * its original (which the media session knows it by, EditedItemPredicate). Nothing is sent when the
 * file could not be written.
 */
class SaveAnnotatedCoroutine(
    private val viewModel: PhotoEditViewModel,
    private val bitmap: Bitmap,
) : suspend () -> Unit {
    override suspend fun invoke() {
        val path = (viewModel.mediaFileManager as LocalMediaFileManager).saveBitmap(bitmap) ?: return
        val photo = viewModel.photoItem
        viewModel.sendEvent(
            EditSavedEvent(
                photo.copy(type = MediaPagerItem.Type.ANNOTATED, galleryFilePath = photo.displayedMediaPath, inUsePath = path)
            )
        )
    }
}
