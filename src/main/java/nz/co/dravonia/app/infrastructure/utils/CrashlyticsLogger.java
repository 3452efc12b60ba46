/*
 * Forwards log lines and exceptions to a FirebaseCrashlytics instance obtained lazily on first
 * use. When the lazy yields null, each call returns without doing anything. The class serves both
 * CrashReporter interfaces, and the overridden methods delegate to `log2` and `recordException2`.
 */
package nz.co.dravonia.app.infrastructure.utils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import reporting.CrashReporter;

public final class CrashlyticsLogger implements CrashReporter, crash.CrashReporter {
    /**
     * Resolved on the first `getValue` and cached after that, so both methods share one instance.
     */
    public final kotlin.Lazy crashlytics = kotlin.LazyKt.lazy(ViewProvider.Companion.getCRASHLYTICS());

    public final void log2(String str) {
        FirebaseCrashlytics crashlytics = (FirebaseCrashlytics) this.crashlytics.getValue();
        if (crashlytics == null) {
            return;
        }
        crashlytics.log(str);
    }

    public final void recordException2(Throwable th) {
        FirebaseCrashlytics crashlytics = (FirebaseCrashlytics) this.crashlytics.getValue();
        if (crashlytics == null) {
            return;
        }
        crashlytics.recordException(th);
    }

    /** crash.CrashReporter's name for log2. */
    @Override
    public final void log(String message) {
        log2(message);
    }

    /** crash.CrashReporter's name for recordException2. */
    @Override
    public final void recordException(Throwable throwable) {
        recordException2(throwable);
    }
}
