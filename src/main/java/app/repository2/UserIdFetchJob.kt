package app.repository2

import nz.co.dravonia.app.infrastructure.models.UserInfo

/**
 * Reduces the fetched user info to its userId for callers.
 */
class UserIdFetchJob(
    val userRepository: UserInfoRepositoryImpl
) {
    /**
     * Fetches the user info.
     * @return its userId, or null when there is no user info
     */
    suspend operator fun invoke() : String? {
        val userInfo: UserInfo? = userRepository.fetchUserInfo()
        return userInfo?.userId
    }

    /** The same, blocking the calling thread until it is read (the push service's user check). */
    fun fetchBlocking(): String? = kotlinx.coroutines.runBlocking { invoke() }
}
