package app.device.error

import app.activityfeed.sync.UserLimitsEntity
import app.model2.UserLimitsModel
import kotlinx.coroutines.flow.Flow

/**
 * The signed-in user's limits (workspace roles, workspace creation, pinned conversations, video
 * calls): kept locally and refreshed from the server (UserLimitsRepository).
 */
interface UserLimitsContract {
    /** The stored limits, emitted again whenever they change; null when none are stored. */
    fun observeUserLimits(): Flow<UserLimitsEntity?>

    /** Fetches the user's limits and stores them; null when the fetch fails. */
    suspend fun refreshUserLimits(userId: String): UserLimitsModel?

    /** The stored limits, or null when none are stored. */
    suspend fun getUserLimits(): UserLimitsModel?
}
