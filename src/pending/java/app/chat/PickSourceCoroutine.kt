/*
 * Turns an attachment source choice into its click event and emits that event on suggestionEvents.
 */
package app.chat

suspend fun ComposeViewModel.pickSource(source: AttachmentSource) {
    val events = suggestionEvents
    val eventMarker = when (source) {
        AttachmentSource.CAMERA -> CameraClickedEvent
        AttachmentSource.LIBRARY -> AttachmentClickedEvent
        AttachmentSource.GALLERY -> GalleryClickedEvent
    }
    events.emit(eventMarker)
}
