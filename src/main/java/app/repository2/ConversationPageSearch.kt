package app.repository2

import app.connection.ConversationDataSource
import app.datasource.ConversationRemoteDataSourceImpl
import nz.co.dravonia.app.infrastructure.models.request.PagedResponse
import nz.co.dravonia.app.infrastructure.models.response.ConversationResponseModel

/**
 * One page of the backend's conversations matching [search] (the remote conversation search),
 * changed since [since] (an ISO date; null for all of them). Like the unfiltered
 * getConversations beside it, this goes through the graph's remote data source.
 */
suspend fun ConversationDataSource.getConversations(
    page: Int,
    pageSize: Int,
    since: String?,
    search: String,
): PagedResponse<out List<ConversationResponseModel>> =
    (this as ConversationRemoteDataSourceImpl).restAdapter.searchConversations(page, pageSize, since, search, null, null, null)
