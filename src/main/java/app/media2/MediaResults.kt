package app.media2

import kotlinx.coroutines.flow.update
import nz.co.dravonia.app.infrastructure.models.MediaPagerItem

/**
 * Adds the media a camera or gallery launch of the media manage screen gave (CaptureMedia,
 * PickMedia) to the end of the session and selects the last one; an empty result changes nothing.
 */
fun SecureLibraryViewModel.onMediaResult(items: List<MediaPagerItem>) {
    if (items.isEmpty()) return
    mediaItems.update { it + items }
    mediaCount.value = mediaItems.value.size - 1
}
