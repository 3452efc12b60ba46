package crash

/**
 * Reports breadcrumbs and non-fatal exceptions to the crash reporting service.
 */
interface CrashReporter {
    /** Adds a breadcrumb line to the next crash report. */
    fun log(message: String)

    /** Records a non-fatal exception. */
    fun recordException(throwable: Throwable)
}
