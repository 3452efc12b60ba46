package app.repository2

/**
 * The signed-in user's info (UserInfoRepositoryImpl holds the code).
 */
interface UserInfoRepository {
    /** The signed-in user's id, or null when no user is stored. */
    fun getUserId(): String?
}
