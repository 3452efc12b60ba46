package logging

/**
 * The calls of the app's log facade ([AppLogger]): a plain trace line, and the debug, info, warning
 * and error priorities (i, w and e are the short names some callers use), and a tag for the next
 * line.
 */
interface Logger2 {
    fun log(message: String)

    fun debug(message: String)

    fun info(message: String)

    fun warn(message: String)

    fun error(message: String)

    fun error(throwable: Throwable)

    /** An error with its cause and a message. */
    fun error(throwable: Throwable, message: String)

    fun e(throwable: Throwable)

    fun i(message: String)

    fun w(message: String)

    fun e(message: String)

    /** Tags the next line logged; gives this logger, so the line can follow. */
    fun tag(tag: String): Logger2
}
