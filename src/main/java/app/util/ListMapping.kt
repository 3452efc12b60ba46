@file:JvmName("ListMapping")

package app.util

/**
 * Returns a new list in which each element matching [predicate] is replaced by [transform] of it;
 * the other elements are kept as the same instances. The receiver is left unchanged.
 */
fun <T> List<T>.mapIf(transform: (T) -> T, predicate: (T) -> Boolean): List<T> =
    map { if (predicate(it)) transform(it) else it }
