/*
 * Passes an index and its list entry to render; out-of-range indexes throw.
 */
package app.consent5

class IndexedListItem(private val type: Int, private val list: List<Any?>, private val render: (Int, Any?) -> Any?) : Function1<Int, Any?> {
    fun getItem(index: Int): Any? = render(index, list[index])
    override fun invoke(p0: Int): Any? = getItem(p0)
}
