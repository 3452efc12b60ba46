package app.repository2

import nz.co.dravonia.app.infrastructure.models.UserInfo

/**
 * The signed-in user's info (UserInfoRepositoryImpl holds the code). The app's graph hands it out
 * as a SessionMarker too.
 */
interface UserInfoRepository : SessionMarker {
    /** The signed-in user's id, or null when no user is stored. */
    override fun getUserId(): String?

    /**
     * Fetches the user's info from the server and stores it; null when the call fails. With
     * checkForChanges, contacts are refreshed when the workspace count changed.
     */
    suspend fun refreshUserInfo(checkForChanges: Boolean): UserInfo?

    /** The stored user info, fetched from the server first when none is stored yet. */
    suspend fun getUserInfoOrRefresh(): UserInfo?
}
