/*
 * Drives remote loading of conversations for Paging 3. A refresh calls onRefresh and fetches page
 * 0, an append fetches the page number read from the previous response's next-page URI, and a
 * prepend always reports the end. Each successful response is kept in lastPagination, its data
 * goes to insertConversations, and its hasNext decides whether paging ends.
 */
package app.repository2

import android.net.Uri
import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.paging.RemoteMediator.InitializeAction
import androidx.paging.RemoteMediator.MediatorResult
import app.logging.AppLogger
import java.io.IOException
import nz.co.dravonia.app.infrastructure.models.request.UriPagedResponse
import retrofit2.HttpException

@OptIn(ExperimentalPagingApi::class)
class UriPagedRemoteMediator(private val pager: ConversationRepository2) : RemoteMediator<Int, Any>() {
    /**
     * While this is null, an append neither stops nor finds a next URI, so it requests page 0.
     */
    private var lastPagination: UriPagedResponse? = null
    override suspend fun initialize(): InitializeAction {
        // Always starts with a refresh, so page 0 is loaded before any append runs.
        return InitializeAction.LAUNCH_INITIAL_REFRESH
    }
    override suspend fun load(loadType: LoadType, state: PagingState<Int, Any>): MediatorResult {
        AppLogger.log("loadType $loadType")
        return try {
            val currentPage = when (loadType) {
                LoadType.REFRESH -> {
                    pager.onRefresh("Refresh")
                    0
                }
                LoadType.PREPEND -> return MediatorResult.Success(endOfPaginationReached = true)
                LoadType.APPEND -> {
                    // With nothing loaded there is no page to append after, so appending stops.
                    if (state.isEmpty()) {
                        return MediatorResult.Success(endOfPaginationReached = true)
                    }
                    if (lastPagination?.hasNext == false) {
                        return MediatorResult.Success(endOfPaginationReached = true)
                    }
                    // The next page number is carried in the "Page" query parameter.
                    val nextUrl = lastPagination?.nextPageUri
                    // For example, a next URI with ?Page=3 gives 3, while a missing or non-numeric
                    // parameter, or no URI at all, falls back to 0.
                    val nextPageNumber = nextUrl
                        ?.let { Uri.parse(it) }
                        ?.getQueryParameter("Page")
                        ?.toIntOrNull()
                        ?: 0
                    nextPageNumber
                }
            }
            
            AppLogger.log("loadKey = $currentPage")

            // A refresh and an append both ask for pageSize items, so page numbers line up.
            val pageSize = when (loadType) {
                LoadType.REFRESH -> state.config.pageSize
                else -> state.config.pageSize
            }

            fetchConversations(currentPage, pageSize)
            
        } catch (e: IOException) {
            MediatorResult.Error(e)
        } catch (e: HttpException) {
            MediatorResult.Error(e)
        }
    }
    
    private suspend fun fetchConversations(
        currentPage: Int,
        pageSize: Int
    ): MediatorResult {
        // A failed result becomes an error and leaves lastPagination as it was, so the next append
        // asks for the same page again.
        return pager.fetchFilteredConversations(
            currentPage,
            pageSize,
            null
        ).fold(
            onSuccess = { response ->
                lastPagination = response
                pager.insertConversations(items = response.data)
                MediatorResult.Success(endOfPaginationReached = !response.hasNext)
            },
            onFailure = { e -> MediatorResult.Error(e) }
        )
    }
}
