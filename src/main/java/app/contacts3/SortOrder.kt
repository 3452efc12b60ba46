package app.contacts3

/** Sort orders of the device contacts query; [order] is the provider's ORDER BY clause. */
enum class SortOrder(val order: String) {
    BY_DISPLAY_NAME_ASC("display_name ASC"),
}
