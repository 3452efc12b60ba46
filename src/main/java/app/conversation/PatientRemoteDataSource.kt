/*
 * Exposes patient search and update calls on CeloApiService as kotlin.Result values, so errors
 * from the adapter come back as failures. An update is done by sending the data to
 * validatePatientData.
 */
package app.conversation

import app.connection.PatientRemoteSource
import app.network.CeloApiService
import nz.co.dravonia.app.infrastructure.models.PatientData

class PatientRemoteDataSource(val restAdapter: CeloApiService) : PatientRemoteSource {
  override suspend fun fetchPatients(query: String): kotlin.Result<List<PatientData>?> = kotlin.runCatching {
    val patientsResponse = restAdapter.getPatients(query)
    patientsResponse
  }

  override suspend fun updatePatient(data: PatientData): kotlin.Result<Unit?> = kotlin.runCatching {
    restAdapter.validatePatientData(data)
  }
}
