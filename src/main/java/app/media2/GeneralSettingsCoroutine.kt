package app.media2

/**
 * Bring in the general settings to see what quality of camera they're
 * expecting.
 */
suspend fun CameraFragment.generalSettingsCoroutine() {
    val isImageQualityHigh = generalSettingsRepository.isImageQualityHigh()
    // When quality is not high, the preview size is left as it was.
    if (isImageQualityHigh) {
        previewWidth = 4096
        previewHeight = 2160
    }
}
