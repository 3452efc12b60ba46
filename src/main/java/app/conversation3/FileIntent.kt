package app.conversation3

import android.content.Intent

/** The system picker intents the chat screen launches for its attachment options. */
object FileIntent {
    /**
     * Opens a document of one of [mimeTypes] (e.g. "image/jpeg", "application/pdf") from the
     * system's document picker; the result's data is the picked document's URI.
     */
    fun getDocumentsIntent(vararg mimeTypes: String): Intent =
        Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            type = mimeTypes.singleOrNull() ?: "*/*"
            if (mimeTypes.size > 1) putExtra(Intent.EXTRA_MIME_TYPES, arrayOf(*mimeTypes))
        }

    /** Picks any openable file; the result's data is the picked file's URI. */
    fun getFileIntent(): Intent =
        Intent(Intent.ACTION_GET_CONTENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            type = "*/*"
        }
}
