package app.analytics

import nz.co.dravonia.app.infrastructure.utils.AnalyticsLogger

/**
 * Sends the named event to AppsFlyer (not to Firebase), with no parameters; the AppsFlyer
 * instance is the tracker's lazily fetched one.
 */
fun AnalyticsTracker.logAppsflyerEvent(eventName: String) {
    AnalyticsLogger.logEvent(this, eventName)
}
