/*
 * Wraps the blocked-users API call so callers receive a Result instead of an exception; anything
 * thrown by getBlockedUsers becomes a failure.
 */
package app.conversation

import app.connection.BlockedUsersRemoteDataSource
import app.network.CeloApiService
import javax.inject.Inject
import nz.co.dravonia.app.clean.data.model.response.BlockedUsersResponse

class BlockedUsersFetcher @Inject constructor(
    val restAdapter: CeloApiService,
) : BlockedUsersRemoteDataSource {
    override suspend fun fetchBlockedUsers(): Result<BlockedUsersResponse> =
        runCatching { restAdapter.getBlockedUsers() }
}
