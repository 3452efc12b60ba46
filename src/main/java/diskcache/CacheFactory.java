package diskcache;

import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;

/**
 * The app's Glide disk cache: a DiskLruCache of Glide's default size in the folder the getter names.
 * What the app writes there (downloaded image data) is encrypted by its encoder
 * (id.InstallationIdLoaderFactory).
 */
public final class CacheFactory extends DiskLruCacheFactory {
    public CacheFactory(CacheDirectoryGetter cacheDirectoryGetter) {
        super(cacheDirectoryGetter, DEFAULT_DISK_CACHE_SIZE);
    }
}
