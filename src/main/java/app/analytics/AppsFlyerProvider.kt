package app.analytics

import com.appsflyer.AppsFlyerLib

/**
 * Supplies the shared AppsFlyer instance; AnalyticsTracker reads it lazily on first use.
 */
object AppsFlyerProvider : () -> AppsFlyerLib {
    override fun invoke(): AppsFlyerLib = AppsFlyerLib.getInstance()
}
