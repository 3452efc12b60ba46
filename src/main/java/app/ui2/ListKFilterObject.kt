package app.ui2

import arrow.core.ListK

/**
 * The list filter as the decompiled callers reach it (`ListKFilter.filterFlatMap(list, f)`): keeps
 * the elements for which [f] gives true, in their order, through [filterFlatMap].
 */
object ListKFilter {
    @JvmStatic
    fun filterFlatMap(list: List<*>, f: (Any?) -> Any?): ListK<Any?> =
        list.filterFlatMap { f(it) == true }
}
