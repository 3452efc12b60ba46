package app.media2;

/**
 * What the photo editor's request leaves the editor through (PhotoEditRequest.navigator); the photo
 * editor screen (PhotoEditFragment) is it. Nothing in the app calls a member of it.
 */
public interface CameraEngine {
}
