/*
 * Wraps a single non-null media identifier string for an uploaded photo.
 */
package nz.co.dravonia.app.clean.data.model.response

data class UploadConversationPhotoResponse(val mediaId: String)
