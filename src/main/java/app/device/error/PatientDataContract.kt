package app.device.error

import nz.co.dravonia.app.infrastructure.models.PatientData

/**
 * Patient data as the app's features see it: looking patients up by id and sending edited data.
 */
interface PatientDataContract {
    suspend fun fetchPatientData(bidId: String): Result<List<PatientData>?>

    suspend fun sendPatientData(patient: PatientData): Result<Unit?>
}
