/*
 * Merges locally stored media uploads with paged remote media. fetchPage snapshots the local
 * uploads and then requests a remote page through MediaPageContinuation. It drops remote items
 * whose file name matches a local upload, adds the local uploads, sorts the result and maps it to
 * MediaPageError, MediaPageEmpty or MediaPage. A mutex is shared by syncUploads and
 * loadAllUploads, while loadMediaUploads reads the DAO without it.
 */
package app.media.upload

import app.contacts.ContactScope
import app.data.MediaUploadEntity
import dao.MediaUploadEntityDao
import app.network.CeloApiService
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import nz.co.dravonia.app.infrastructure.models.MediaModel
import nz.co.dravonia.app.infrastructure.models.domain.toDomainModel
import nz.co.dravonia.app.infrastructure.models.request.PagedResponse
import nz.co.dravonia.app.infrastructure.models.response.MediaResponseModel
import nz.co.dravonia.app.infrastructure.utils.ConnectionError
import nz.co.dravonia.app.infrastructure.utils.ConversationUtils
import nz.co.dravonia.app.infrastructure.utils.Success
import nz.co.dravonia.app.infrastructure.utils.toResult
import nz.co.dravonia.app.infrastructure.utils.toMediaModel
import sync.SortComparator

class MediaUploadRepository(
    private val mediaUploadDao: MediaUploadEntityDao,
    val restAdapter: CeloApiService
) : MediaRepository {

    /**
     * Held only by syncUploads and loadAllUploads, so a full clear and a full read through these
     * two never interleave.
     */
    private val mutex = Mutex()

    suspend fun syncUploads() {
        mutex.withLock {
            mediaUploadDao.deleteAll()
        }
    }

    companion object {
        /**
         * Serves both as the requested page size and as the divisor MediaPageContinuation uses to
         * turn a page value into an offset.
         */
        const val PAGE_SIZE = 48
    }

    override suspend fun loadAllUploads(): List<MediaUploadEntity> {
        return mutex.withLock {
            mediaUploadDao.getAll()
        }
    }

    override suspend fun fetchPage(page: Int, pageFilter: ContactScope): MediaPageResult {

        // Taken before the remote call, so uploads stored while the request runs are missing from
        // this page.
        val localUploadsSnapshot = loadMediaUploads()

        // Any outcome other than ConnectionError or Success becomes MediaPageError with no cause.
        return when (val page = toResult { MediaPageContinuation(this, page, pageFilter).run() }) {
            is ConnectionError -> MediaPageError(page.cause)
            is Success -> {
                val paginatedResponse = page.value as PagedResponse<List<MediaResponseModel>>
                val page = paginatedResponse.data.map { it.toDomainModel() }
                    .filter { remote -> localUploadsSnapshot.none { local -> remote.fileName?.let { ConversationUtils.isMatchingFileName(it, local.fileName) } ?: false } }

                val mediaList = page.toMutableList()
                // The whole local snapshot is added to every page fetched, not only the first.
                mediaList.addAll(localUploadsSnapshot)
                mediaList.sortWith(SortComparator(4))

                // Counts remote items before filtering, so 48 remote items with 5 dropped still
                // reports more pages.
                val hasMoreItems = paginatedResponse.data.size >= PAGE_SIZE

                // Empty only when the server total is 0 and there are no local uploads; a zero
                // total with local uploads still gives a MediaPage.
                if (paginatedResponse.total == 0 && mediaList.isEmpty()) {
                    MediaPageEmpty
                } else {
                    MediaPage(mediaList, hasMoreItems, paginatedResponse.total)
                }
            }
            else -> MediaPageError(null)
        }
    }

    suspend fun loadMediaUploads(): List<MediaModel> {
        return mediaUploadDao.getAll().map { it.toMediaModel() }
    }
}
