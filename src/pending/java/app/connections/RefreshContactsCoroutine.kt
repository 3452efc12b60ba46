/*
 * Sets networkState to true, enables workspace notifications on the user info repository, then
 * refreshes without forcing.
 */
package app.connections

import app.auth2.UserInfoRepositoryImpl

/**
 * Trigger a refresh of network contacts.
 */
suspend fun NetworkViewModel.refreshContacts() {
    networkState.emit(true)
    with (userInfoRepository as UserInfoRepositoryImpl) {
        setWorkspaceNotificationEnabled(true)
    }
    refreshContacts(forceRefresh = false)
}
