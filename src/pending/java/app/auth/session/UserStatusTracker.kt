package app.auth.session

import app.device.error.UserLimitsContract
import app.model2.UserLimitsModel
import app.repository2.LoginStatusRepository
import app.repository2.SessionMarker
import app.storage.Logger2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.map
import nz.co.dravonia.app.infrastructure.utils.SharedValueHolder

class UserStatusTracker(
    private val userInfoRepo: SessionMarker,
    private val userLimitsRepository: UserLimitsContract,
	private val loginStatusRepository: LoginStatusRepository,
    private val coroutineScope: CoroutineScope
) : Logger2 {

    private val mutex = SharedValueHolder()

    companion object {
        // Limits used when no user is signed in or no limits are stored
        private val EMPTY_RESULT = UserLimitsModel(
            isRegularCloudAvailable = true,
            isEncryptedCloudAvailable = true,
            maxUserGroups = 5,
            false
        )
    }

    /**
     * Each flow maps a missing stored value to EMPTY_RESULT, so collectors never receive null.
     */
    val regularCloudAvailable = userLimitsRepository.observeUserLimits()
        .map { (it ?: EMPTY_RESULT).isRegularCloudAvailable }

    val encryptedCloudAvailable = userLimitsRepository.observeUserLimits()
        .map { (it ?: EMPTY_RESULT).isEncryptedCloudAvailable }

    val maxUserGroups = userLimitsRepository.observeUserLimits()
        .map { (it ?: EMPTY_RESULT).maxUserGroups }

    /**
     * component4 is the fourth constructor value, which is false in EMPTY_RESULT.
     */
    val extraLimitEnabled = userLimitsRepository.observeUserLimits()
        .map { (it ?: EMPTY_RESULT).component4() }

    suspend fun loadLimits(): UserLimitsModel {
        // Without a signed-in user the defaults are returned and stored limits are not read.
        if (userInfoRepo.getUserId() == null) return EMPTY_RESULT
        return userLimitsRepository.getUserLimits() ?: EMPTY_RESULT
    }

    /**
     * Returns null when no user is signed in, unlike loadLimits, which falls back to the defaults.
     */
    suspend fun loadUserLimits(): UserLimitsModel? {
        return userInfoRepo.getUserId()?.let { userId ->
            mutex.getOrStart {
                userLimitsRepository.fetchUserLimits(userId)
            }
        }
    }
}
