package nz.co.dravonia.app.infrastructure.utils

import androidx.core.os.bundleOf

/**
 * Logs a tap on the phone verification screen's "verify" button (view id `verify_code`), before
 * the entered code is sent. Same shape as [logResendClick] for that screen's `resend_code` button.
 */
fun FlagHolder.trackEvent() {
    logEvent(AnalyticsEvent.BUTTON_CLICK, bundleOf(AnalyticsParam.BUTTON_ID.id to "verify_code"))
}
