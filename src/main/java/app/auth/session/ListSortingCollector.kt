/*
 * Forwards each emitted List to downstream, first reshaped by ListKFilter.filterFlatMap unless
 * passThrough is true.
 */
package app.auth.session

import app.ui2.ListKFilter
import kotlinx.coroutines.flow.FlowCollector

class ListSortingCollector(
    private val downstream: FlowCollector<Any?>,
    private val passThrough: Boolean
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // A non-List value, including null, fails the cast in both branches.
        val result = if (!passThrough) {
            ListKFilter
                .filterFlatMap(
                    value as List<*>,
                    ContactMapFunction.SUGGESTED_FILTER
                )
        } else (value as List<*>)
        (this.downstream.emit(result))
    }
}
