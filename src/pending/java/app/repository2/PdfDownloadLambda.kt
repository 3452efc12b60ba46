package app.repository2

import android.net.Uri
import app.analytics.FileCache2
import kotlinx.coroutines.CoroutineScope

/** Returns the cached PDF for [fileName], downloading it first if it is not cached yet. */
class PdfDownloadLambda(val fileName: String, val source: PatientFileRepository, val params: Map<String, Any>?) : suspend (CoroutineScope) -> Uri? {
    override suspend fun invoke(scope: CoroutineScope): Uri? {
        val obj = this.fileName
        val stringPlus = obj + ".pdf"
        // Cache entries are keyed by fileName plus ".pdf", so "report" is looked up as
        // "report.pdf".
        val uRI = this.source.sessionStore.findExistingUri(stringPlus)
        if (uRI != null) {
            return uRI
        }
        // Download or cache-write failures are caught rather than thrown, so the lambda returns
        // null instead.
        val result = runCatching {
            val fileStore = this.source.sessionStore
            fileStore.downloadToCache(stringPlus, this.source.api.downloadPatientFile(obj, this.params))
        }
        if (result.exceptionOrNull() != null) {
            // Drop whatever was partially written for this file.
            val fileCache = this.source.sessionStore as FileCache2
            fileCache.context.contentResolver.delete(fileCache.getCacheUri(stringPlus), null, null)
        }
        return result.getOrNull()
    }
}
