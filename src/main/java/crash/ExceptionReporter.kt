package crash

/**
 * The crash reporter as the media upload repository holds it: it records the caught exceptions
 * it is handed (a rejected upload) as non-fatal ones.
 */
typealias ExceptionReporter = CrashReporter
