package nz.co.dravonia.app.infrastructure.utils;

import app.analytics.AnalyticsTracker;
import collections.EmptyMap;

import com.appsflyer.AppsFlyerLib;

public abstract class AnalyticsLogger {
    /**
     * flagHolder must be an AnalyticsTracker, or the cast throws ClassCastException. Events are
     * sent with an empty parameter map.
     */
    public static void logEvent(FlagHolder flagHolder, String str) {
        EmptyMap emptyMap = EmptyMap.INSTANCE;
        AnalyticsTracker analyticsTracker = (AnalyticsTracker) flagHolder;
        analyticsTracker.getClass();
        AppsFlyerLib appsFlyerLib = (AppsFlyerLib) analyticsTracker.deferred.getValue();
        appsFlyerLib.logEvent(analyticsTracker.context, str, emptyMap);
    }
}
