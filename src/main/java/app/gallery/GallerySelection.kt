package app.gallery

/**
 * Selects image, or deselects it when it is already selected, in both the selection and the
 * photo grid's list (directories). Selecting past maxPhotoNum changes nothing and emits
 * MaxPhotosReachedEvent instead, which the gallery screen reports to the user.
 */
@Suppress("UNCHECKED_CAST")
suspend fun GalleryViewModel.selectImage(image: AvailableImage, maxPhotoNum: Int) {
    val selected = selectedImages.value as List<AvailableImage>
    val wasSelected = selected.any { it.path == image.path }
    if (!wasSelected && selected.size >= maxPhotoNum) {
        events.emit(MaxPhotosReachedEvent.INSTANCE)
        return
    }
    selectedImages.value =
        if (wasSelected) {
            selected.filterNot { it.path == image.path }
        } else {
            selected + AvailableImage.withSelected(image, true)
        }
    directories.value =
        (directories.value as List<AvailableImage>).map {
            if (it.path == image.path) AvailableImage.withSelected(it, !wasSelected) else it
        }
}
