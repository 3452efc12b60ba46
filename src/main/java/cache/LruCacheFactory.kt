package cache

import android.util.LruCache

/**
 * Создаёт LruCache на 20 элементов.
 */
object LruCacheFactory {
    /**
     * A function, not a shared cache: every call builds a new LruCache holding at most 20 entries.
     */
    val instance =
        { LruCache<Any, Any>(20) }
}
