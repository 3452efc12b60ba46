/*
 * Refreshes user info through the owner's repository with false, then sends the success event only
 * after that refresh returns.
 */
package profile

import app.consent.state.ViewEventSuccess

class LoadProfileAction(
    private val owner: ProfileViewModel,
) {
    suspend operator fun invoke(state: ProfileViewState) {
        owner.userInfoRepository.refreshUserInfo(false)
        owner.sendEvent(ViewEventSuccess.instance)
    }
}
