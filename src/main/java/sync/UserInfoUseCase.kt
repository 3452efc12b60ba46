package sync

import domain.UserInfoInteractor
import app.repository2.UserInfoRepository

/**
 * This class is responsible for managing the use cases related to user information.
 * It interacts with the user repository to perform these operations.
 *
 * @property userRepository The repository for user information.
 */
class UserInfoUseCase(
    private val userRepository: UserInfoRepository,
) : UserInfoInteractor {

    /**
     * Returns null when no user info is available, either locally or after a refresh.
     */
    override suspend fun getUser() = userRepository
        .getUserInfoOrRefresh().run { this?.fullName }

    override suspend fun getUserId() = userRepository.getUserInfoOrRefresh()?.userId

    /**
     * DND counts as enabled whenever an end time is stored, and missing user info gives false.
     */
    override suspend fun isDoNotDisturbEnabled(): Boolean = userRepository.getUserInfoOrRefresh()?.doNotDisturbToUtc != null
}
