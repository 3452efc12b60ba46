package nz.co.dravonia.app.ui.welcome.biometric

import androidx.core.os.bundleOf
import nz.co.dravonia.app.infrastructure.utils.AnalyticsEvent
import nz.co.dravonia.app.infrastructure.utils.AnalyticsParam

/**
 * The link handler of the biometrics screen's body text (the screen's branch of the merged
 * ActionCallback): whichever link is tapped (the handler gets its URL), it logs a button click
 * on the terms link of the sign-up flow.
 */
class TermsLinkClickLogger(
    private val fragment: EnableBiometricFragment,
) : (Any?) -> Unit {
    override fun invoke(link: Any?) {
        val params = bundleOf(AnalyticsParam.FLOW.id to "signing_up")
        params.putString(AnalyticsParam.BUTTON_ID.id, "t_and_c_link")
        params.putString(AnalyticsParam.PAGE_NAME.id, "enable_biometrics_page")
        fragment.analytics.logEvent(AnalyticsEvent.BUTTON_CLICK, params)
    }
}
