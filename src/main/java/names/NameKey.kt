package names

/**
 * A name to sort by: [primary] when there is one, else [fallback] (SortComparator mode 23 orders
 * them ignoring case).
 */
data class NameKey(@JvmField val primary: String?, @JvmField val fallback: String)
