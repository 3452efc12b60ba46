/*
 * Sends the user's invitation URI as SMS text through the navigator, formatted into a string
 * resource.
 */
package app.connections2

import nz.co.dravonia.app.R
import nz.co.dravonia.app.ui.connection.addconnections.AddColleaguesActivity

@Suppress("FunctionName")
suspend fun AddColleaguesActivity.AddColleaguesShareInviteCoroutine() {
    // Missing user info or invitation ends this silently.
    val uri = this.userInfoRepo.fetchUserInfo()?.invitation?.uri ?: return
    this.navigator.sendSms(
        this,
        getString(
            R.string.general_something_went_wrong,
            uri,
        )
    )
}
