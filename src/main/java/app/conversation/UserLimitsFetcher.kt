/*
 * Fetches the user's limits from the API and returns them as a Result, turning any exception from
 * getUserLimits into a failure.
 */
package app.conversation

import app.connection.UserLimitsRemoteSource
import app.network.CeloApiService
import javax.inject.Inject
import nz.co.dravonia.app.clean.data.model.response.UserLimitsResponse

class UserLimitsFetcher @Inject constructor(
    val restAdapter: CeloApiService,
) : UserLimitsRemoteSource {
    override suspend fun fetchUserLimits(): Result<UserLimitsResponse> {
        return runCatching { restAdapter.getUserLimits() }
    }
}
