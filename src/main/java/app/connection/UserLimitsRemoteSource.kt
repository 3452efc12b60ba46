package app.connection

import nz.co.dravonia.app.clean.data.model.response.UserLimitsResponse

/**
 * Remote source of the current user's limits (workspace roles, pinned conversations, video calls).
 */
interface UserLimitsRemoteSource {
    /** A failed request comes back as a failed Result. */
    suspend fun fetchUserLimits(): Result<UserLimitsResponse>
}
