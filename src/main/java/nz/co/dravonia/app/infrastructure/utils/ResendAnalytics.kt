package nz.co.dravonia.app.infrastructure.utils

import androidx.core.os.bundleOf

/**
 * Logs a tap on a "resend code" button (e-mail confirmation screens), whether or not the resend is
 * then allowed.
 */
fun logResendClick(analytics: FlagHolder) {
    analytics.logEvent(AnalyticsEvent.BUTTON_CLICK, bundleOf(AnalyticsParam.BUTTON_ID.id to "resend_code"))
}
