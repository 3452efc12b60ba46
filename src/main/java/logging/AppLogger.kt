package logging

import timber.log.Timber

/**
 * The app's log facade. Every call goes to Timber, so the messages reach whatever trees the app
 * has planted (debug logcat, release crash log). Callers reach the same object as `AppLogger`,
 * `AppLogger.logger`, `AppLogger.instance` or `AppLogger.tree`.
 */
object AppLogger : Logger2 {
    /** This logger, as the callers that hold a logger reference read it. */
    @JvmField
    val logger: Logger2 = this

    /** This logger, as the callers that hold a logger reference read it. */
    @JvmField
    val instance: Logger2 = this

    /** This logger, as the callers that hold a logger reference read it. */
    @JvmField
    val tree: Logger2 = this

    /** A plain trace line (debug priority). */
    override fun log(message: String) {
        Timber.d(message)
    }

    override fun debug(message: String) {
        Timber.d(message)
    }

    override fun info(message: String) {
        Timber.i(message)
    }

    override fun warn(message: String) {
        Timber.w(message)
    }

    override fun error(message: String) {
        Timber.e(message)
    }

    override fun error(throwable: Throwable) {
        Timber.e(throwable)
    }

    override fun error(throwable: Throwable, message: String) {
        Timber.e(throwable, message)
    }

    override fun e(throwable: Throwable) = error(throwable)

    override fun i(message: String) = info(message)

    override fun w(message: String) = warn(message)

    override fun e(message: String) = error(message)

    /** Timber keeps the tag for the next line only. */
    override fun tag(tag: String): Logger2 {
        Timber.tag(tag)
        return this
    }

    /** Tags the next line logged (the same as [tag]). */
    fun setTag(tag: String): Logger2 = tag(tag)
}
