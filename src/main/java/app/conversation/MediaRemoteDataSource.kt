/*
 * Adapts the REST service's media endpoints to the MediaDataSource contract. Each method forwards
 * its arguments to one service call and wraps the outcome in a Result, so thrown errors reach
 * callers as failures rather than exceptions. Media pages and export options are mapped to domain
 * models, while details responses pass through unchanged. No state is shared beyond the injected
 * service, so the calls need no order.
 */
package app.conversation

import app.connection.MediaDataSource
import app.contacts.ContactScope
import app.network.CeloApiService
import nz.co.dravonia.app.clean.data.model.response.toDomainModel
import nz.co.dravonia.app.infrastructure.models.domain.toDomainModel
import nz.co.dravonia.app.infrastructure.models.request.MediaExportRequest
import nz.co.dravonia.app.infrastructure.models.request.UpdateMediaDetailsRequest
import nz.co.dravonia.app.infrastructure.models.response.MediaDetailsResponse
import nz.co.dravonia.app.infrastructure.models.ExportService
import nz.co.dravonia.app.infrastructure.models.MediaExportOption
import nz.co.dravonia.app.infrastructure.models.MediaModel

class MediaRemoteDataSource(private val restAdapter: CeloApiService) : MediaDataSource {

    /**
     * Uses an explicit try/catch instead of runCatching, but likewise turns any Throwable into a
     * failure and discards the service's return value.
     */
    override suspend fun deleteMedia(mediaId: String): Result<Unit> {
        return try {
            restAdapter.deleteMedia(mediaId)
            Result.success(Unit)
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    override suspend fun requestMediaExport(
        mediaId: String,
        request: MediaExportRequest
    ): Result<Unit> =
        runCatching {
            // The service's reply is ignored, and the trailing Unit makes a success carry no data.
            restAdapter.exportMedia(mediaId, request)
            Unit
        }

    /**
     * Only the services list is kept from the integration response.
     */
    override suspend fun getExportServices(id: String, type: String): Result<List<ExportService>> =
        runCatching { restAdapter.getIntegrationExportServices(id, type).services }

    /**
     * The marker goes to the service after the scope, so the call's argument order differs from
     * this method's parameter order.
     */
    override suspend fun getMediaPage(
        page: Int,
        pageSize: Int,
        marker: String,
        query: String,
        scope: ContactScope
    ): Result<List<MediaModel>> =
        runCatching {
            // The trailing parameter of the API call keeps its default value
            restAdapter.searchMedia(page, pageSize, query, scope, marker, true).data.map {
                it.toDomainModel()
            }
        }

    override suspend fun getMediaDetails(mediaId: String): Result<MediaDetailsResponse> =
        runCatching { restAdapter.getMediaDetails(mediaId) }

    override suspend fun getExportOptions(): Result<List<MediaExportOption>> =
        runCatching { restAdapter.getPhotoExportOptions().map { it.toDomainModel() } }

    /**
     * The update response already carries the updated details and is returned as it is.
     */
    override suspend fun updateMediaDetails(
        mediaId: String,
        request: UpdateMediaDetailsRequest
    ): Result<MediaDetailsResponse> =
        runCatching { restAdapter.updateMediaDetails(mediaId, request) }
}
