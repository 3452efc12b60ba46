package app.flow

/**
 * Told when the data it watches has become invalid.
 */
fun interface InvalidateCallback {
    fun onInvalidate()
}
