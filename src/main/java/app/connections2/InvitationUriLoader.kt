/*
 * Calls acceptInvitation only when the fetched user info, its invitation or that invitation's uri
 * is null; otherwise nothing happens.
 */
package app.connections2

import nz.co.dravonia.app.ui.connection.addconnections.AddColleaguesActivity

internal class InvitationUriLoader(private val activity: AddColleaguesActivity) {

    suspend operator fun invoke() {
        if (activity.userInfoRepo.fetchUserInfo()?.invitation?.uri == null) {
            activity.userInfoRepo.acceptInvitation()
        }
    }
}
