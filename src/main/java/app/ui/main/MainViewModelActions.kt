package app.ui.main

import app.repository2.UserInfoRepository
import nz.co.dravonia.app.infrastructure.models.UserBadges
import nz.co.dravonia.app.infrastructure.models.UserInfo

/**
 * Loads the signed-in user's info (fetched from the server when none is stored yet) and hands it
 * to [onUserInfoChanged]. The graph gives the view model its UserInfoRepository as a SessionMarker.
 */
suspend fun MainViewModel.loadUserInfo() {
  onUserInfoChanged((userInfoRepository as UserInfoRepository).getUserInfoOrRefresh())
}

/** Keeps [userInfo] as the view model's current user info and tells the screen to show it. */
suspend fun MainViewModel.onUserInfoChanged(userInfo: UserInfo?) {
  this.userInfo = userInfo
  eventFlow.emit(UpdateUserInfoEvent(userInfo))
}

/** Shows or hides the activity badge for the stored badge state (see [UserBadgesCollector]). */
suspend fun MainViewModel.onUserBadgesChanged(userBadges: UserBadges?) {
  UserBadgesCollector(this)(userBadges)
}
