/*
 * Forwards patient reads and updates straight to the remote source with no caching or mapping.
 * Fetches are keyed by bidId.
 */
package app.repository

import app.connection.PatientRemoteSource
import app.device.error.PatientDataContract
import javax.inject.Inject
import nz.co.dravonia.app.infrastructure.models.PatientData

class PatientDataRepository @Inject constructor(
    private val remoteDataSource: PatientRemoteSource
) : PatientDataContract {
    override suspend fun fetchPatientData(bidId: String) = remoteDataSource.fetchPatients(bidId)

    override suspend fun sendPatientData(
        patient: PatientData,
    ) = remoteDataSource.updatePatient(patient)
}
