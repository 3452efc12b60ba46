package reporting;

/**
 * Sends log lines and caught exceptions to the crash reporting service (CrashlyticsLogger forwards
 * them to Firebase Crashlytics).
 */
public interface CrashReporter {
    void log2(String message);

    void recordException2(Throwable throwable);
}
