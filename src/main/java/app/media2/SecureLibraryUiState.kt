package app.media2

import nz.co.dravonia.app.infrastructure.models.MediaPagerItem

/**
 * What the secure library screen shows: the media of the session and the count the view model
 * keeps for them.
 */
data class SecureLibraryUiState(
    val mediaItems: List<MediaPagerItem>,
    val mediaCount: Int,
)
