/*
 * Asks the user info repository to refresh user info, passing false.
 */
package app.welcome.workspace

import app.repository2.UserInfoRepository

suspend fun loadDataCoroutine(scope: WorkspaceDetailsViewModel) {
    val user = scope.userInfoRepo
    (user as UserInfoRepository).refreshUserInfo(false)
}
