package app.repository2

/**
 * The signed-in user's info (UserInfoRepositoryImpl holds the code).
 */
interface UserInfoRepository {
    /** The signed-in user's id, or null when no user is stored. */
    fun getUserId(): String?

    /**
     * Fetches the user's info from the server and stores it, returning the stored UserInfo (the
     * implementation narrows the type); null when the call fails. With checkForChanges, contacts are
     * refreshed when the workspace count changed.
     */
    suspend fun refreshUserInfo(checkForChanges: Boolean): Any?
}
