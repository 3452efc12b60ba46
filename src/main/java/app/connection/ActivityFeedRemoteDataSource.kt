package app.connection

import nz.co.dravonia.app.clean.data.model.response.ActivityFeedResponseModel
import nz.co.dravonia.app.infrastructure.models.request.UriPagedResponse

/**
 * The activity feed endpoint of the backend (implemented by app.conversation.UriPageRestService).
 */
interface ActivityFeedRemoteDataSource {
    /** The feed page at the paging token [key] (null: the first page); a failure comes back as a failed Result. */
    suspend fun fetchPage(key: String?): Result<UriPagedResponse<List<ActivityFeedResponseModel>>>
}
