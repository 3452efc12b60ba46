package patientfile

import app.repository2.PatientFileRepository as RemotePatientFileRepository
import app.result.ApiResult
import nz.co.dravonia.app.infrastructure.utils.safeApiCall

/**
 * Fetches patient files and turns the API result into a [Result].
 */
class PatientFileRepository(val service: RemotePatientFileRepository) : PatientFileFetcher {
    /**
     * Each ApiResult case maps to the matching Result, so callers only deal with Result.
     */
    override suspend fun fetchFile(fileId: String, conversationId: String?, messageId: String?) =
        when (val result = safeApiCall { service.getPatientFileDetails(fileId, conversationId, messageId) }) {
            is ApiResult.Success -> Result.success(result.value)
            is ApiResult.Failure -> Result.failure(result.error)
        }
}
