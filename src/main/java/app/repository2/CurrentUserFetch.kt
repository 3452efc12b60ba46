/*
 * Calls requestUserInvitation on the user repository's REST adapter and returns its result.
 */
package app.repository2

class CurrentUserFetch(private val userRepository: UserInfoRepositoryImpl) {
    suspend fun fetch() = userRepository.restAdapter.requestUserInvitation()
}
