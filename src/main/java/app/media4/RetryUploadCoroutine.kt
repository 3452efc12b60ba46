package app.media4

import kotlinx.coroutines.CoroutineScope
import nz.co.dravonia.app.infrastructure.models.MediaModel

/**
 * The library's "Retry" on a photo whose upload failed: hands [media] to the presenter's upload
 * again (linked to its conversation message if one exists, otherwise queued as a new upload).
 */
class RetryUploadCoroutine(
    private val presenter: MediaGalleryPresenter,
    private val media: MediaModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        presenter.uploadMedia(media)
    }
}
