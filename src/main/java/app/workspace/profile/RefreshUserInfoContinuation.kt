package app.workspace.profile

import app.repository2.UserInfoRepositoryImpl

suspend fun refreshUserInfoContinuation(receiver: WorkspaceProfileViewModel) {
    // Loading is flagged before the refresh starts. Nothing here sets it back to false.
    receiver.loadingFlow.emit(true)
    receiver.userInfo = (receiver.userInfoRepo as UserInfoRepositoryImpl).refreshUserInfo(true)
    receiver.loadWorkspaceData()
    // The state is rebuilt from the reloaded workspace, teams and contacts.
    receiver.buildWorkspaceViewState()
}
