package app.workspace.profile

import app.repository2.UserInfoRepositoryImpl

private suspend fun refreshUserInfoContinuation(receiver: WorkspaceProfileViewModel) {
    // Loading is flagged before the refresh starts. Nothing here sets it back to false.
    receiver.loadingFlow.emit(true)
    receiver.userInfo = (receiver.userInfoRepository as UserInfoRepositoryImpl).refreshUserInfo(true)
    receiver.loadWorkspaceData()
    receiver.updateContacts(refresh = true)
}
