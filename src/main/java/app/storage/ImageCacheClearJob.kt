/*
 * Clears Glide's disk cache on the caller's dispatcher, then its memory cache on mainDispatcher,
 * because Glide requires clearMemory on the main thread.
 */
package app.storage

import com.bumptech.glide.Glide
import kotlinx.coroutines.withContext

internal class ImageCacheClearJob(private val purger: LocalStoragePurger) {
    suspend fun run() {
        val ctx = purger.context
        val glide = Glide.get(ctx)
        glide.clearDiskCache()
        withContext(purger.mainDispatcher) {
            glide.clearMemory()
        }
    }
}
