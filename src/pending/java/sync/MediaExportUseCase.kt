package sync

import app.database.IntegrationDao
import domain.MediaExportInteractor
import domain.OptionsFailure
import app.auth2.OptionsSuccess
import app.auth2.StateItem
import nz.co.dravonia.app.infrastructure.interactors.NoInternetException
import nz.co.dravonia.app.infrastructure.models.MediaExportOption
import nz.co.dravonia.app.infrastructure.models.PatientData
import nz.co.dravonia.app.infrastructure.models.domain.toRequestModel
import nz.co.dravonia.app.infrastructure.models.request.MediaExportRequest
import nz.co.dravonia.app.infrastructure.models.request.UpdateMediaDetailsRequest
import nz.co.dravonia.app.infrastructure.models.toIntegrationEntity
import app.repository2.MediaApi
import repository.NetworkStatusRepository

/**
 * Handles Media Export use cases.
 */
class MediaExportUseCase(
    private val repository: MediaApi,
    private val networkStatusRepository: NetworkStatusRepository,
    private val integrationDao: IntegrationDao,
) : MediaExportInteractor {

    override suspend fun requestExport(
        mediaId: String,
        type: String,
        format: String,
        licensePlate: String
    ): Result<Unit> {
        // Connectivity is checked first, so an offline call fails with NoInternetException and
        // never reaches the API.
        if (!networkStatusRepository.isConnected()) {
            return Result.failure(NoInternetException())
        }

        return MediaExportRequest(type, format, licensePlate)
            .let { repository.exportMedia(mediaId, it) }
    }

    override suspend fun syncExportOptions(): StateItem<List<MediaExportOption>> {
        val result = repository.getExportOptions()
        // The network state is read only after a failed fetch. This separates an offline failure
        // (NoInternet) from any other error.
        if (result.exceptionOrNull() != null) {
            return if (!networkStatusRepository.isConnected()) OptionsFailure.NoInternet else OptionsFailure.Error
        }

        val response = result.getOrThrow()
        val entities = response
            .map { it.toIntegrationEntity() }

        // The stored options are replaced only after a successful fetch, so a failed sync leaves
        // them as they were.
        integrationDao.replaceAll(entities)

        // The success state carries the response list as received, not the converted entities.
        return OptionsSuccess(response)
    }

    override suspend fun fetchExportOptions(mediaId: String, userId: String) =
        repository.deleteMedia(mediaId, userId)

    override suspend fun updateMediaDetails(
        mediaId: String,
        patientData: PatientData,
        type: String,
        format: String
    ) =
        repository.updateMediaDetails(
            mediaId,
            patientData.toRequestModel().let {
                UpdateMediaDetailsRequest(it, type, format)
            }
        )
}
