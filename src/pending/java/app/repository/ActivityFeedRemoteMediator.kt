/*
 * Drives Paging's remote loading for the activity feed: each load picks a page token, fetches that
 * page through the repository's remote source, and stores the items and per-item page keys in the
 * local database in one transaction. The next APPEND finds its token by looking up the key stored
 * for the last item already paged in.
 */
package app.repository

import android.net.Uri
import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.paging.RemoteMediator.MediatorResult
import androidx.room.withTransaction
import app.activityfeed.sync.ActivityFeedItemEntity
import app.activityfeed.sync.ActivityFeedRemoteKeyEntity
import nz.co.dravonia.app.infrastructure.models.ActivityFeedRemoteKeyModel

@OptIn(ExperimentalPagingApi::class)
class ActivityFeedRemoteMediator(
    private val repository: ActivityFeedRepositoryImpl,
) : RemoteMediator<Int, ActivityFeedItemEntity>() {

    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, ActivityFeedItemEntity>,
    ): MediatorResult {
        // A null token asks for the first page; PREPEND always ends at once because the feed pages
        // only forward.
        val nextPage = when (loadType) {
            LoadType.REFRESH -> null
            LoadType.PREPEND -> return MediatorResult.Success(endOfPaginationReached = true)
            LoadType.APPEND -> {
                // No stored key or a null nextKey means no further page, so the load ends without
                // a network call.
                findLastRemoteKey(state)?.nextKey
                    ?: return MediatorResult.Success(endOfPaginationReached = true)
            }
        }
        return fetchPage(nextPage, loadType)
    }

    private suspend fun fetchPage(
        nextPage: String?,
        loadType: LoadType,
    ): MediatorResult {
        val pageResult = repository.remoteDatasource.fetchPage(nextPage)
        // A failed fetch returns the exception as an Error result and writes nothing.
        val response = pageResult.getOrElse { return MediatorResult.Error(it) }

        // The following page is addressed by the "Token" query parameter of nextPageUri
        val nextPageToken = response.nextPageUri
            ?.takeIf { response.hasNext }
            ?.let { uri -> Uri.parse(uri).getQueryParameter("Token") }

        // Every item on a page gets the same key pair: prevKey is the token used for this request
        // (null on refresh) and nextKey is the parsed token, null when hasNext is false. For
        // example, a page of 20 items yields 20 key rows pointing to one next token.
        val items = response.data.map { item ->
            ActivityFeedRemoteKeyEntity(
                activityFeedItemId = item.id,
                prevKey = nextPage,
                nextKey = nextPageToken
            ) to item.toActivityFeedItem()
        }
        val dbKeys = items.map { it.first }
        val dbItems = items.map { it.second }

        // The transaction makes the item and key writes done by sync visible together, so a reader
        // never sees items without their keys.
        repository.localDatasource.database.withTransaction {
            repository.localDatasource.sync(
                isRefresh = loadType == LoadType.REFRESH,
                newItems = dbItems,
                remoteKeys = dbKeys
            )
        }

        // Pagination stops once the server reports no next page, even if a nextPageUri was sent.
        return MediatorResult.Success(endOfPaginationReached = !response.hasNext)
    }

    private suspend fun findLastRemoteKey(state: PagingState<Int, ActivityFeedItemEntity>): ActivityFeedRemoteKeyModel? {
        // Takes the last item of the last non-empty page; if nothing has loaded yet it returns
        // null, which ends the APPEND.
        val lastItem = state.pages.lastOrNull { it.data.isNotEmpty() }?.data?.lastOrNull() ?: return null
        val entity =
            repository.localDatasource.remoteKeyDao.findByActivityFeedItemId(lastItem.itemId) ?: return null
        return ActivityFeedRemoteKeyModel(
            id = entity.activityFeedItemId,
            prevKey = entity.prevKey,
            nextKey = entity.nextKey,
        )
    }
}
