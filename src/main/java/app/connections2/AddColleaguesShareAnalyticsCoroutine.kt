/*
 * Shares the user's invitation link from the add-colleagues screen. It fetches the invitation URI,
 * logs a button-click analytics event, then passes the navigator a string resource formatted with
 * that URI to share.
 */
package app.connections2

import androidx.core.os.bundleOf
import nz.co.dravonia.app.R
import nz.co.dravonia.app.infrastructure.utils.AnalyticsEvent
import nz.co.dravonia.app.infrastructure.utils.AnalyticsParam
import nz.co.dravonia.app.ui.connection.addconnections.AddColleaguesActivity

@Suppress("FunctionName")
suspend fun AddColleaguesActivity.AddColleaguesShareAnalyticsCoroutine() {
    // Without user info or an invitation URI, nothing is logged or shared.
    val uri = this.userInfoRepo.fetchUserInfo()?.invitation?.uri ?: return
    analytics.logEvent(
        AnalyticsEvent.BUTTON_CLICK,
        bundleOf(
            AnalyticsParam.BUTTON_ID.id to
                "open_share_profile_from_add_colleagues"
        ),
    )
    navigator.shareText(
        this,
        getString(
            R.string.general_something_went_wrong,
            uri,
        )
    )
}
