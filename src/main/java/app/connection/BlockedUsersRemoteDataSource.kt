package app.connection

import nz.co.dravonia.app.clean.data.model.response.BlockedUsersResponse

/**
 * Remote source of the users the current user has blocked.
 */
interface BlockedUsersRemoteDataSource {
    /** A failed request comes back as a failed Result. */
    suspend fun fetchBlockedUsers(): Result<BlockedUsersResponse>
}
