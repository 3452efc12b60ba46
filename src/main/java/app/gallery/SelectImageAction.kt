package app.gallery

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import nz.co.dravonia.app.ui.profile.update.GalleryActivity

/**
 * A tap on an image of the gallery's selected strip (the gallery's branch of the merged
 * ActionCallback, code 5): toggles the image in the selection, within the activity's maxPhotos.
 */
class SelectImageAction(
    private val activity: GalleryActivity,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val image = value as AvailableImage
        val viewModel = activity.viewModel
        val maxPhotos = activity.maxPhotos
        viewModel.viewModelScope.launch { viewModel.selectImage(image, maxPhotos) }
    }
}
