/*
 * Sends one event by name, with an empty parameter map, through the AppsFlyer instance held by an
 * AnalyticsTracker.
 */
package nz.co.dravonia.app.infrastructure.utils;

import app.analytics.AnalyticsTracker;
import java.util.Map;

import kotlin.collections.MapsKt;

import com.appsflyer.AppsFlyerLib;

public abstract class AnalyticsLogger {
    public static void logEvent(FlagHolder flagHolder, String str) {
        Map emptyMap = MapsKt.emptyMap();
        // The holder must really be an AnalyticsTracker or this cast throws ClassCastException;
        // the getClass() call throws NullPointerException on null.
        AnalyticsTracker analyticsTracker = (AnalyticsTracker) flagHolder;
        analyticsTracker.getClass();
        AppsFlyerLib appsFlyerLib = (AppsFlyerLib) analyticsTracker.deferred.getValue();
        appsFlyerLib.logEvent(analyticsTracker.context, str, emptyMap);
    }
}
