package app.connection

import nz.co.dravonia.app.infrastructure.models.PatientData

/**
 * Remote patient lookup and validation; failures come back as failed Results.
 */
interface PatientRemoteSource {
    suspend fun fetchPatients(query: String): Result<List<PatientData>?>

    suspend fun updatePatient(data: PatientData): Result<Unit?>
}
