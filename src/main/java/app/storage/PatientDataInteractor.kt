package app.storage

import app.connection.PatientRemoteSource
import nz.co.dravonia.app.infrastructure.models.PatientData

/**
 * Sends the patient data entered on the consent and media screens to the server, which checks
 * it; a rejected or failed call comes back as a failed Result.
 */
interface PatientDataInteractor {
    suspend fun uploadPatientData(patientData: PatientData): Result<Unit?>
}

class PatientDataInteractorImpl(private val patientRemoteSource: PatientRemoteSource) : PatientDataInteractor {
    override suspend fun uploadPatientData(patientData: PatientData): Result<Unit?> =
        patientRemoteSource.updatePatient(patientData)
}
