/*
 * Empties Glide's disk and memory caches, then releases the app's media cache, deletes its folder
 * under cacheDir and installs a fresh cache over the same path with the same maximum size. The old
 * cache must be released before deletion and replaced afterwards, so the steps run in that order.
 */
package app.security

import A5.x_2
import L4.b_2
import com.bumptech.glide.Glide
import java.io.File
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import y5.o_2

class ClearCacheCoroutine(
    private val owner: SecurityHub
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val glide = Glide.get(owner.context)
        glide.clearDiskCache()
        // Glide requires clearMemory to run on the main thread, so only this call switches to
        // Dispatchers.Main.
        withContext(Dispatchers.Main) {
            glide.clearMemory()
        }

        val appCache = owner.appCache
        val cache = appCache.cache
        // Release the current media cache before its folder is deleted
        synchronized(cache) {
            if (!cache.i) {
                cache.e.clear()
                cache.l()
                try {
                    cache.c.m()
                } catch (e: IOException) {
                    x_2.v("Storing index file failed", e)
                } finally {
                    o_2.o(cache.a)
                    // The flag is set in finally, so the release steps run at most once for this
                    // cache object, even when storing the index throws.
                    cache.i = true
                }
            }
        }
        File(appCache.context.cacheDir, "media").deleteRecursively()
        appCache.cache = o_2(
            File(appCache.context.cacheDir, "media"),
            appCache.maxSize,
            b_2(appCache.context)
        )
    }
}
