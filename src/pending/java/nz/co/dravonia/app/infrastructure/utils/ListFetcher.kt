package nz.co.dravonia.app.infrastructure.utils

import B2.G2_2
import B2.J2_2
import B2.L2_2
import B2.M2_2

// Loads the whole list in a single page; the refresh key is always 1.
class ListFetcher(
    private val block: suspend () -> List<Any>
) : L2_2() {

    override suspend fun d(collector: G2_2?): Any {
        // The block runs on every load, and any exception it throws reaches the caller unchanged.
        val items: List<Any> = block()
        return J2_2(null, null, items)
    }

    override fun b(context: M2_2?): Any? = 1
}
