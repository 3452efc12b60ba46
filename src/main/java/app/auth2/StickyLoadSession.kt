package app.auth2

import app.network.CeloApiService
import app.repository2.UserInfoRepository
import kotlinx.coroutines.CancellationException
import nz.co.dravonia.app.infrastructure.models.PatientData

/**
 * Patient lookup (the create-conversation screen's lookupPatientInteractor): finds the patients
 * with a given patient id on the server. userInfoRepository tells whether the lookup feature is on
 * for the user.
 */
class StickyLoadSession(
    private val restAdapter: CeloApiService,
    val userInfoRepository: UserInfoRepository,
) {
    /**
     * The patients the server knows under [patientId] (possibly none), or the failure of the
     * request. A cancelled coroutine stays cancelled.
     */
    suspend fun lookupPatients(patientId: String): Result<List<PatientData>> =
        try {
            Result.success(restAdapter.getPatients(patientId))
        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (throwable: Throwable) {
            Result.failure(throwable)
        }
}
