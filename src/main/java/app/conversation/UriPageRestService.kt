/*
 * Implements ActivityFeedRemoteDataSource by asking the REST adapter for one activity page with
 * the given key, passing null through as is. The call and its cast run inside runCatching, so
 * thrown errors become Result failures.
 */
package app.conversation

import app.connection.ActivityFeedRemoteDataSource
import app.network.CeloApiService
import nz.co.dravonia.app.clean.data.model.response.ActivityFeedResponseModel
import nz.co.dravonia.app.infrastructure.models.request.UriPagedResponse

class UriPageRestService(private val restAdapter: CeloApiService) : ActivityFeedRemoteDataSource {
    override suspend fun fetchPage(key: String?): Result<UriPagedResponse<List<ActivityFeedResponseModel>>> =
        runCatching { restAdapter.getActivities(key) as UriPagedResponse<List<ActivityFeedResponseModel>> }
}
