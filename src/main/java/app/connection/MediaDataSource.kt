package app.connection

import app.contacts.ContactScope
import nz.co.dravonia.app.infrastructure.models.ExportService
import nz.co.dravonia.app.infrastructure.models.MediaExportOption
import nz.co.dravonia.app.infrastructure.models.MediaModel
import nz.co.dravonia.app.infrastructure.models.request.MediaExportRequest
import nz.co.dravonia.app.infrastructure.models.request.UpdateMediaDetailsRequest
import nz.co.dravonia.app.infrastructure.models.response.MediaDetailsResponse

/**
 * The media endpoints of the backend (implemented by app.conversation.MediaRemoteDataSource). Every
 * call returns a Result instead of throwing.
 */
interface MediaDataSource {
    suspend fun deleteMedia(mediaId: String): Result<Unit>

    suspend fun requestMediaExport(mediaId: String, request: MediaExportRequest): Result<Unit>

    /** The export services of the integration for the company. */
    suspend fun getExportServices(id: String, type: String): Result<List<ExportService>>

    suspend fun getMediaPage(page: Int, pageSize: Int, marker: String, query: String, scope: ContactScope): Result<List<MediaModel>>

    suspend fun getMediaDetails(mediaId: String): Result<MediaDetailsResponse>

    suspend fun getExportOptions(): Result<List<MediaExportOption>>

    suspend fun updateMediaDetails(mediaId: String, request: UpdateMediaDetailsRequest): Result<MediaDetailsResponse>
}
