package app.conversation3

import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import android.widget.Toast
import app.chat.ComposeViewModel
import java.io.File
import java.util.UUID
import nz.co.dravonia.app.R
import nz.co.dravonia.app.ui.camera.MediaDetails

/** Turns what the chat screen's pickers return into media the chat box can send. */
object MediaUtil {
    /**
     * The picked [uri] as a media item to upload into the chat box's conversation: its content is
     * copied into the app's cache under a random name that keeps the extension of its type (a
     * media item is told photo or video by its path, MediaDetails.mediaType), imported, with no
     * description, the copy deleted after the upload (as the media library imports gallery
     * files, ImportMediaCoroutine).
     *
     * Media is a photo or a video (MediaType), so any other file shows the invalid-file message
     * and gives null. A missing context or a failed copy also gives null; the failure goes to the
     * chat box view model's crash reporter.
     */
    fun getMediaAttachment(viewModel: ComposeViewModel, context: Context?, uri: String): MediaDetails? {
        context ?: return null
        val contentUri = Uri.parse(uri)
        val resolver = context.contentResolver
        val mimeType = resolver.getType(contentUri)
            ?: MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(uri))
        if (mimeType == null || !(mimeType.startsWith("image/") || mimeType.startsWith("video/"))) {
            Toast.makeText(context, R.string.invalid_file_selected_error, Toast.LENGTH_SHORT).show()
            return null
        }
        val name = UUID.randomUUID().toString()
        val extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType)
        val target = File(context.cacheDir, if (extension == null) name else "$name.$extension")
        return try {
            val input = resolver.openInputStream(contentUri)
                ?: throw IllegalStateException("No content for $uri")
            input.use { source -> target.outputStream().use { source.copyTo(it) } }
            MediaDetails(
                fileName = name,
                filePath = target.path,
                importFilePath = uri,
                description = null,
                imported = true,
                deleteAfterUpload = true,
                order = 0,
            )
        } catch (e: Exception) {
            if (target.exists()) {
                target.delete()
            }
            viewModel.crashReport.recordException(e)
            null
        }
    }
}
