package app.data

import app.network.CeloApiService
import javax.inject.Inject

/**
 * Remote data source of the patient file library: [service] is the REST API whose
 * searchPatientFiles endpoint the library's paging source pages through.
 */
class PatientFileDataSourceImpl @Inject constructor(
    val service: CeloApiService,
)
