/*
 * Returns a Uri for fileName: the one findExistingUri already knows, or else the body fetched from
 * url and written by downloadToCache.
 */
package app.repository2

import android.net.Uri
import app.analytics.FileCache2

class DownloadFileCoroutine(private val repository: LocalDataSource,private val fileName: String,private val url: String,) {
    suspend operator fun invoke(): Uri? {
        // The cast is outside the try, so a preferences object of another type throws instead of
        // yielding null.
        val preferences=repository.preferences as FileCache2
        val existingFile = preferences.findExistingUri(fileName)
        if (existingFile != null) {
            return existingFile
        }
        return try {
            val resp = repository.service.fetchUrlBody(url)
            preferences.downloadToCache(fileName, resp)
        } catch (e: Exception) {
            // Remove a partially written file so a later attempt starts clean.
            preferences.context.contentResolver.delete(preferences.getCacheUri(fileName), null, null)
            null
        }
    }
}
