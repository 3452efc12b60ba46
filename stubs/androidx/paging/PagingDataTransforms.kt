// Stand-in for androidx.paging's PagingData transforms (AndroidX Paging is not served).
@file:JvmName("PagingDataTransforms")

package androidx.paging

fun <T : Any, R : Any> PagingData<T>.map(transform: suspend (T) -> R): PagingData<R> =
    derive { items -> items.map { transform(it) } }

fun <T : Any, R : Any> PagingData<T>.flatMap(transform: suspend (T) -> Iterable<R>): PagingData<R> =
    derive { items -> items.flatMap { transform(it) } }

fun <T : Any> PagingData<T>.filter(predicate: suspend (T) -> Boolean): PagingData<T> =
    derive { items -> items.filter { predicate(it) } }

/**
 * Puts the generator's result (when not null) between each two neighbouring items, and before the
 * first (before = null) and after the last (after = null) item.
 */
fun <T : R, R : Any> PagingData<T>.insertSeparators(
    terminalSeparatorType: TerminalSeparatorType = TerminalSeparatorType.FULLY_COMPLETE,
    generator: suspend (T?, T?) -> R?,
): PagingData<R> {
    val states = loadStates
    return derive { items ->
        val out = ArrayList<R>()
        val headerAllowed = terminalSeparatorType == TerminalSeparatorType.SOURCE_COMPLETE || states.prepend.endOfPaginationReached
        val footerAllowed = terminalSeparatorType == TerminalSeparatorType.SOURCE_COMPLETE || states.append.endOfPaginationReached
        if (items.isNotEmpty() && headerAllowed) generator(null, items.first())?.let { out.add(it) }
        items.forEachIndexed { index, item ->
            out.add(item)
            if (index < items.size - 1) generator(item, items[index + 1])?.let { out.add(it) }
        }
        if (items.isNotEmpty() && footerAllowed) generator(items.last(), null)?.let { out.add(it) }
        out
    }
}

/**
 * The library adds the header only once the condition that terminalSeparatorType names holds; this
 * stub ignores that argument and puts the item first in every snapshot, as insertFooterItem puts
 * its item last.
 */
fun <T : Any> PagingData<T>.insertHeaderItem(
    terminalSeparatorType: TerminalSeparatorType = TerminalSeparatorType.FULLY_COMPLETE,
    item: T,
): PagingData<T> = derive { items -> listOf(item) + items }

fun <T : Any> PagingData<T>.insertFooterItem(
    terminalSeparatorType: TerminalSeparatorType = TerminalSeparatorType.FULLY_COMPLETE,
    item: T,
): PagingData<T> = derive { items -> items + item }
