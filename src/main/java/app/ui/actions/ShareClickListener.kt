/*
 * Shares invite text: kind 0 sends it by SMS and any other kind passes it to the navigator's
 * shareText. Both paths first log LINK_SHARE with link type "case" when the view model is admin
 * and "group" otherwise; only the source parameter differs.
 */
package app.ui.actions

import android.view.View
import app.analytics.AnalyticsTracker
import androidx.core.os.bundleOf
import navigation.IntentNavigator
import nz.co.dravonia.app.infrastructure.utils.AnalyticsEvent
import nz.co.dravonia.app.infrastructure.utils.AnalyticsParam

class ShareClickListener(
    private val fragment: GroupInviteFragment,
    private val shareText: String,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            // Source is recorded as share_via_sms before the navigator sends shareText as an SMS.
            0 -> {
                val viewModel = fragment.viewModel
                with (viewModel) {
                    (analytics as AnalyticsTracker).logEvent(
                        AnalyticsEvent.LINK_SHARE,
                        bundleOf(
                            Pair(AnalyticsParam.LINK_TYPE.id, if (isAdmin) "case" else "group"),
                            Pair(AnalyticsParam.SOURCE.id, "share_via_sms")
                        )
                    )
                }
                (fragment.navigator as IntentNavigator).sendSms(fragment.requireActivity(), shareText)
            }

            else -> {
                // Every kind other than 0 lands here and is recorded with source share_button.
                val viewModel = fragment.viewModel
                with(viewModel) {
                    (analytics as AnalyticsTracker).logEvent(
                        AnalyticsEvent.LINK_SHARE,
                        bundleOf(
                            Pair(AnalyticsParam.LINK_TYPE.id, if (isAdmin) "case" else "group"),
                            Pair(AnalyticsParam.SOURCE.id, "share_button")
                        )
                    )
                }
                (fragment.navigator as IntentNavigator).shareText(fragment.requireActivity(), shareText)
            }
        }
    }
}
