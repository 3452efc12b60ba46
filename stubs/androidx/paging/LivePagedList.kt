// Stand-in for androidx.paging's Kotlin helpers Config() and DataSource.Factory.toLiveData (paging 2
// legacy API; the paging library is not served).
package androidx.paging

import androidx.lifecycle.LiveData
import java.util.concurrent.Executor

@Suppress("FunctionName")
fun Config(
    pageSize: Int,
    prefetchDistance: Int = pageSize,
    enablePlaceholders: Boolean = true,
    initialLoadSizeHint: Int = pageSize * 3,
    maxSize: Int = Int.MAX_VALUE,
): PagedList.Config = PagedList.Config(pageSize, prefetchDistance, enablePlaceholders, initialLoadSizeHint, maxSize)

/** Builds the first PagedList on fetchExecutor when the LiveData becomes active, and a new one after each invalidation. */
fun <Key : Any, Value : Any> DataSource.Factory<Key, Value>.toLiveData(
    config: PagedList.Config,
    fetchExecutor: Executor,
): LiveData<PagedList<Value>> {
    val factory = this
    return object : LiveData<PagedList<Value>>() {
        private var started = false

        override fun onActive() {
            if (started) return
            started = true
            load()
        }

        private fun load() {
            fetchExecutor.execute {
                @Suppress("UNCHECKED_CAST")
                val source = factory.create() as PageKeyedDataSource<Any, Value>
                source.addInvalidatedCallback { load() }
                val list = PagedList(source, config, fetchExecutor)
                list.loadInitial()
                postValue(list)
            }
        }
    }
}
