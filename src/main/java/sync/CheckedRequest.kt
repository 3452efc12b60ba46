/*
 * Guards a patient-data fetch: a null or empty id, then a missing connection, each short-circuit
 * into a failed Result before the session contract is asked for any data.
 */
package sync

import app.auth2.RequestSource
import app.device.error.PatientDataContract
import app.repository2.SessionMarker
import app.repository2.NetworkStatusRepository
import nz.co.dravonia.app.infrastructure.interactors.NoInternetException
import nz.co.dravonia.app.infrastructure.models.PatientData

internal class CheckedRequest(
    private val connectivity: NetworkStatusRepository,
    private val messageService: SessionMarker,
    private val session: PatientDataContract,
) : RequestSource {

    suspend fun checkedLoad(patientId: String?): Result<List<PatientData>?> {
        val id = patientId
        // Missing id: fail with IllegalArgumentException.
        if (id.isNullOrEmpty()) {
            return Result.failure(IllegalArgumentException())
        }
        // No connection: fail with NoInternetException.
        if (!connectivity.isConnected()) {
            return Result.failure(NoInternetException())
        }
        // Reached only with a non-empty id while connected; the Result from fetchPatientData is
        // returned unchanged.
        return session.fetchPatientData(id)
    }
}
