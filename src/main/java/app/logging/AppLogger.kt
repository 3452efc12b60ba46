package app.logging

/**
 * The app's log facade ([logging.AppLogger]) under the package some callers import: every call
 * goes to it.
 */
object AppLogger : Logger2, logging.Logger2 by logging.AppLogger {
    /** This logger, as the callers that hold a logger reference read it. */
    @JvmField
    val logger: Logger2 = this

    /** This logger, as the callers that hold a logger reference read it. */
    @JvmField
    val instance: Logger2 = this

    /** This logger, as the callers that hold a logger reference read it. */
    @JvmField
    val tree: Logger2 = this

    /** Tags the next line logged (the same as tag). */
    fun setTag(tag: String): logging.Logger2 = logging.AppLogger.setTag(tag)
}
