/*
 * Exposes the current user's limits both as flows and as one-off reads, and substitutes
 * EMPTY_RESULT values wherever the repository has nothing. Each flow property maps the observed
 * limits to one field, so a null emission yields that field's default. loadLimits reads the stored
 * limits. loadUserLimits asks the repository to refresh them for the signed-in user through a
 * shared holder.
 */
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
    internal val userLimitsRepository: UserLimitsContract,
	private val loginStatusRepository: LoginStatusRepository,
    private val coroutineScope: CoroutineScope
) : Logger2 {

    private val mutex = SharedValueHolder()

    companion object {
        // Limits used when no user is signed in or no limits are stored
        private val EMPTY_RESULT = UserLimitsModel(
            true,
            true,
            5,
            false
        )
    }

    /**
     * Each property calls observeUserLimits on its own, so every property is a separate flow from
     * the repository.
     */
    val regularCloudAvailable = userLimitsRepository.observeUserLimits()
        .map { it?.workspaceRoles ?: EMPTY_RESULT.workspaceRoles }

    val encryptedCloudAvailable = userLimitsRepository.observeUserLimits()
        .map { it?.workspaceCreateWorkspace ?: EMPTY_RESULT.workspaceCreateWorkspace }

    val maxUserGroups = userLimitsRepository.observeUserLimits()
        .map { it?.maxPinnedConversations ?: EMPTY_RESULT.maxPinnedConversations }

    /**
     * startVideoCallUI is the fourth constructor value, which is false in EMPTY_RESULT.
     */
    val extraLimitEnabled = userLimitsRepository.observeUserLimits()
        .map { it?.startVideoCallUI ?: EMPTY_RESULT.startVideoCallUI }

    override suspend fun loadLimits(): UserLimitsModel {
        // A signed-out session gets the defaults even if limits are still stored.
        if (userInfoRepo.getUserId() == null) return EMPTY_RESULT
        return userLimitsRepository.getUserLimits() ?: EMPTY_RESULT
    }

    override suspend fun loadUserLimits(): UserLimitsModel? {
        // Returns null when nobody is signed in. Otherwise the refresh runs through
        // mutex.getOrStart and its result is returned.
        return userInfoRepo.getUserId()?.let { userId ->
            mutex.getOrStart {
                userLimitsRepository.refreshUserLimits(userId)
            }
        }
    }
}
