package app.cache

import android.content.Context
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import java.io.File

/**
 * Holds the media cache (the "media" folder under the app cache directory) and hands out data
 * sources that read media over HTTP through it, sending requestProperties (the players set the
 * authorization and region headers there). clear() drops everything cached and starts a new
 * empty cache over the folder.
 */
class AppCacheHolder(
    val context: Context,
    val maxSize: Long
) : DataSource.Factory {
    var cache: SimpleCache = newCache()

    /** Headers sent with every media request made through this factory. */
    val requestProperties = HttpDataSource.RequestProperties()

    private fun newCache(): SimpleCache =
        SimpleCache(
            File(context.cacheDir, "media"),
            LeastRecentlyUsedCacheEvictor(maxSize),
            StandaloneDatabaseProvider(context)
        )

    override fun createDataSource(): DataSource {
        val upstream = DefaultHttpDataSource.Factory()
            .setDefaultRequestProperties(requestProperties.snapshot)
        return CacheDataSource.Factory()
            .setCache(cache)
            .setUpstreamDataSourceFactory(upstream)
            .createDataSource()
    }

    /** Releases the current cache, deletes its folder and replaces it with a new empty cache. */
    @Synchronized
    fun clear() {
        cache.release()
        File(context.cacheDir, "media").deleteRecursively()
        cache = newCache()
    }
}
