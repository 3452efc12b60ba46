// Stand-in for androidx.paging.PagingConfig (AndroidX Paging is not served): the paging settings
// a list loads with (page size, how far ahead to load, placeholders, size of the first load,
// largest number of items kept and the jump threshold). Only what the app reads is here.
package androidx.paging

class PagingConfig @JvmOverloads constructor(
    @JvmField val pageSize: Int,
    @JvmField val prefetchDistance: Int = pageSize,
    @JvmField val enablePlaceholders: Boolean = true,
    @JvmField val initialLoadSize: Int = pageSize * DEFAULT_INITIAL_PAGE_MULTIPLIER,
    @JvmField val maxSize: Int = MAX_SIZE_UNBOUNDED,
    @JvmField val jumpThreshold: Int = COUNT_UNDEFINED,
) {
    companion object {
        /** No limit on the number of items kept in memory. */
        const val MAX_SIZE_UNBOUNDED: Int = Int.MAX_VALUE

        /** No jump threshold set. */
        const val COUNT_UNDEFINED: Int = Int.MIN_VALUE

        /** The first load asks for this many pages unless initialLoadSize is given. */
        const val DEFAULT_INITIAL_PAGE_MULTIPLIER: Int = 3
    }
}
