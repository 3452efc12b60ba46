/*
 * Wraps a media data source with network checks and local storage for export flows. Export
 * requests throw NoInternetException when offline and rethrow any failure from the source. Syncing
 * export options replaces the stored integration rows with the fetched list, and a failed fetch
 * becomes a NoInternet or Error state. Detail updates and export-service lookups go straight to
 * the source.
 */
package sync

import app.database.IntegrationDao
import app.database.replaceAll
import app.auth2.ChatListener
import domain.OptionsFailure
import app.auth2.OptionsSuccess
import app.auth2.OptionsState
import nz.co.dravonia.app.infrastructure.interactors.NoInternetException
import nz.co.dravonia.app.infrastructure.models.MediaExportOption
import nz.co.dravonia.app.infrastructure.models.PatientData
import nz.co.dravonia.app.infrastructure.models.domain.toRequestModel
import nz.co.dravonia.app.infrastructure.models.request.MediaExportRequest
import nz.co.dravonia.app.infrastructure.models.request.UpdateMediaDetailsRequest
import nz.co.dravonia.app.infrastructure.models.toIntegrationEntity
import app.connection.MediaDataSource
import app.repository2.NetworkStatusRepository

/**
 * Handles Media Export use cases.
 */
class MediaExportUseCase(
    private val repository: MediaDataSource,
    private val networkStatusRepository: NetworkStatusRepository,
    private val integrationDao: IntegrationDao,
) : ChatListener {

    override suspend fun requestExport(
        mediaId: String,
        type: String,
        format: String,
        licensePlate: String?
    ) {
        // Connectivity is checked before the request is built, so an offline call fails fast
        // without reaching the data source.
        if (!networkStatusRepository.isConnected()) {
            throw NoInternetException()
        }

        // getOrThrow turns a failed Result from the source into a thrown exception, so a normal
        // return means the export request succeeded.
        return MediaExportRequest(type, format, licensePlate)
            .let { repository.requestMediaExport(mediaId, it) }.getOrThrow()
    }

    override suspend fun syncExportOptions(): OptionsState {
        val result = repository.getExportOptions()
        // Connectivity is only checked after the fetch has failed, and only to choose which
        // failure state to report; stored rows are not touched on this path.
        if (result.exceptionOrNull() != null) {
            return if (!networkStatusRepository.isConnected()) OptionsFailure.NoInternet else OptionsFailure.Error
        }

        val response = result.getOrThrow()
        val entities = response
            .map { it.toIntegrationEntity() }

        // This runs only after a successful fetch, so the local integration rows change only when
        // fresh options have arrived.
        integrationDao.replaceAll(entities)

        return OptionsSuccess(response)
    }

    /**
     * No connectivity check is made here; the source's result is returned as is.
     */
    suspend fun fetchExportOptions(mediaId: String, userId: String) =
        repository.getExportServices(mediaId, userId)

    /**
     * The trailing map discards the response payload, so callers only learn whether the update
     * succeeded or see the failure.
     */
    override suspend fun updateMediaDetails(
        mediaId: String,
        patientData: PatientData,
        type: String,
        format: String
    ): Result<Unit> =
        repository.updateMediaDetails(
            mediaId,
            patientData.toRequestModel().let {
                UpdateMediaDetailsRequest(it, type, format)
            }
        ).map { }
}
