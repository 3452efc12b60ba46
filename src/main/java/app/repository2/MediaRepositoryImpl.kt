package app.repository2

import app.contacts.ContactScope
import app.data.MediaUploadEntity
import app.network.CeloApiService
import dao.MediaUploadEntityDao
import mappers.toBaseMedia
import nz.co.dravonia.app.infrastructure.models.MediaDetailsModel
import nz.co.dravonia.app.infrastructure.models.MediaModel
import nz.co.dravonia.app.infrastructure.models.domain.MediaDomainMapperKt

/**
 * The media library over the API (api/v2/media pages of [PAGE_SIZE], the details and deletion of
 * one item) and the uploads stored on the device (for the media
 * search, details, media page and photo preview screens and the message sending).
 */
class MediaRepositoryImpl(
    private val restAdapter: CeloApiService,
    private val mediaUploadDao: MediaUploadEntityDao,
) : MediaRepository {

    override suspend fun searchMedia(startPage: Int, query: String): Result<List<MediaModel>> =
        getMedia(startPage, null, query, ContactScope.All)

    override suspend fun getMedia(page: Int, patientId: String?, query: String?, createdBy: ContactScope): Result<List<MediaModel>> =
        runCatching {
            restAdapter.searchMedia(PAGE_SIZE, page, query, createdBy, patientId, patientId != null)
                .data.map { MediaDomainMapperKt.toDomainModel(it) }
        }

    override suspend fun getMediaDetails(mediaId: String): Result<MediaDetailsModel> =
        runCatching { restAdapter.getMediaDetails(mediaId).toBaseMedia() }

    override suspend fun deleteMedia(mediaId: String): Result<Unit> =
        runCatching { restAdapter.deleteMedia(mediaId) }

    override suspend fun loadAllUploads(): List<MediaUploadEntity> = mediaUploadDao.getAll()

    companion object {
        /** The media screens page by 48 (MediaPresenter's offset / 48). */
        const val PAGE_SIZE = 48
    }
}
