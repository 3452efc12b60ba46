package app.ui2

import arrow.Kind
import arrow.core.ForListK
import arrow.core.ListK
import arrow.core.fix
import arrow.core.k

// Filters the list by flat-mapping every element to a list of itself or to an empty list
fun <A> List<A>.filterFlatMap(f: (A) -> Boolean): ListK<A> {
    // Keeps only the elements for which f is true, in their original order. An empty list gives an
    // empty ListK.
    val select: (A) -> List<A> = { if (f(it)) listOf(it) else emptyList() }
    val lift: (A) -> Kind<ForListK, A> = { select(it).k() }
    val result = ArrayList<A>()
    for (element in this) {
        result.addAll(lift(element).fix())
    }
    return ListK(result)
}
