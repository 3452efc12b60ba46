package app.filters

/**
 * One filter of a list: [key] identifies it (selection and its view are kept by key), [label] is
 * the text its chip shows.
 */
data class FilterOption(
    val key: String,
    val label: String,
)
