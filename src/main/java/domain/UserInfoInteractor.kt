package domain

/**
 * The signed-in user as the call and session code asks for it: name, id and whether Do Not
 * Disturb is on. The graph provides sync.UserInfoUseCase for it.
 */
interface UserInfoInteractor {
    /** The user's name as shown to others in a call; null when no user info is available. */
    suspend fun getUser(): String?

    suspend fun getUserId(): String?

    suspend fun isDoNotDisturbEnabled(): Boolean
}
