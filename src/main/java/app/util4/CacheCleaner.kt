package app.util4

import android.content.Context

/**
 * Empties the app's cache directory (files kept there while signed in: thumbnails, temporary
 * media, exports).
 */
object CacheCleaner {
    @JvmStatic
    fun clearCache(context: Context) {
        context.cacheDir.listFiles()?.forEach { it.deleteRecursively() }
    }
}
