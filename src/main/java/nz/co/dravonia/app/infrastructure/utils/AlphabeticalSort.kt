package nz.co.dravonia.app.infrastructure.utils

/**
 * Sorts by the selected text, ignoring case; items whose text is null come first. The sort is
 * stable, so items with equal text keep their order.
 */
fun <T> Iterable<T>.sortedAlphabeticallyBy(selector: (T) -> String?): List<T> =
    sortedWith(compareBy(nullsFirst(String.CASE_INSENSITIVE_ORDER), selector))
