package nz.co.dravonia.app.infrastructure.utils;

import android.os.Bundle;

public interface FlagHolder {
    /**
     * Interface fields are implicitly public static final, so this is the compile-time constant 0.
     */
    int DEFAULT_FLAG = 0;

    /**
     * Logs one analytics event with its parameters.
     */
    void logEvent(AnalyticsEvent event, Bundle data);
}
