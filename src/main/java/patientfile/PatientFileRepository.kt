package patientfile

import app.either.Left
import app.either.Right
import app.repository2.PatientFileRepository as RemotePatientFileRepository
import nz.co.dravonia.app.infrastructure.models.PatientFileDetails
import nz.co.dravonia.app.infrastructure.utils.safeApiCall

/**
 * Fetches patient files and turns the API result into a [Result].
 */
class PatientFileRepository(val service: RemotePatientFileRepository) : PatientFileFetcher {
    /**
     * Each outcome maps to the matching Result, so callers only deal with Result: the service's
     * own Result on success, a failure with the thrown error otherwise.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun fetchFile(fileId: String, conversationId: String?, messageId: String?): Result<PatientFileDetails> =
        when (val result = safeApiCall { service.getPatientFileDetails(fileId, conversationId, messageId) }) {
            is Right -> result.value as Result<PatientFileDetails>
            is Left -> Result.failure(result.value as Throwable)
            else -> throw NoWhenBranchMatchedException()
        }
}
