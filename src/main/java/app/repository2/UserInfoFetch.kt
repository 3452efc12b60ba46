package app.repository2

import nz.co.dravonia.app.infrastructure.models.domain.toDomainModel

/**
 * Maps the getUserInfo response to its domain model before returning it.
 */
class UserInfoFetch(private val userRepository: UserInfoRepositoryImpl) {
    suspend fun fetch() =
        userRepository.restAdapter.getUserInfo().toDomainModel()
}
