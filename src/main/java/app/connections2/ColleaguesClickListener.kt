/*
 * Builds a click listener whose action is chosen by returnNull. With 0 it opens the email invite
 * screen. With 1 it launches the SMS share coroutine. With any other value it launches the link
 * share coroutine. Each branch first logs a LINK_SHARE event with link type "user" and a source
 * string naming that branch.
 */
package app.connections2

import android.view.View
import androidx.core.os.bundleOf
import app.invite.UserDestination
import nz.co.dravonia.app.infrastructure.utils.AnalyticsEvent
import nz.co.dravonia.app.infrastructure.utils.AnalyticsParam
import nz.co.dravonia.app.ui.connection.addconnections.AddColleaguesActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

@Suppress("FunctionName")
fun ColleaguesClickListener(
        activity: AddColleaguesActivity,
        returnNull: Int
): View.OnClickListener {
    return object : View.OnClickListener {
        override fun onClick(view: View) {
            // Only 0 and 1 are matched; every other value, negatives included, takes the
            // share-button branch.
            when (returnNull) {
                0 -> {
                    activity.viewModel.analytics.logEvent(
                        AnalyticsEvent.LINK_SHARE,
                        bundleOf(
                            AnalyticsParam.LINK_TYPE.id to "user",
                            AnalyticsParam.SOURCE.id to "invite_via_email_page"
                        )
                    )
                    activity.navigator.openEmailInvite(
                        activity,
                        UserDestination.INSTANCE
                    )
                }
                1 -> {
                    activity.viewModel.analytics.logEvent(
                        AnalyticsEvent.LINK_SHARE,
                        bundleOf(
                            AnalyticsParam.LINK_TYPE.id to "user",
                            AnalyticsParam.SOURCE.id to "share_via_sms"
                        )
                    )
                    // Launched in the activity's lifecycleScope, so the click handler returns at
                    // once and the work is cancelled when the activity is destroyed.
                    activity.lifecycleScope.launch {
                        SmsShareCoroutine(activity)()
                    }
                }
                else -> {
                    activity.viewModel.analytics.logEvent(
                        AnalyticsEvent.LINK_SHARE,
                        bundleOf(
                            AnalyticsParam.LINK_TYPE.id to "user",
                            AnalyticsParam.SOURCE.id to "share_button"
                        )
                    )
                    activity.lifecycleScope.launch {
                        ShareLinkCoroutine(activity)()
                    }
                }
            }
        }
    }
}
