/*
 * Sets uploadingStatus on the first listed item sharing this model's url, launches a list refresh
 * without waiting for it, then runs uploadMedia.
 */
package app.media4

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import nz.co.dravonia.app.infrastructure.models.MediaModel

suspend fun MediaGalleryPresenter.markMediaUploading(mediaModel: MediaModel) {
  mediaItems.firstOrNull { media -> media.url == mediaModel.url }?.apply {
    uploadingStatus = 1
  }
  val fragment = view as MediaLibraryFragment
  fragment.lifecycleScope.launch {
    fragment.refreshMediaList()
  }
  uploadMedia(mediaModel)
}
