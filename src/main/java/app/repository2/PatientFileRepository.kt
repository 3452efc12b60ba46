package app.repository2

import nz.co.dravonia.app.infrastructure.models.PatientFileDetails

/**
 * Source of one patient file's details. The conversation and message ids, when given, say where the
 * file was opened from.
 */
interface PatientFileRepository {
    suspend fun getPatientFileDetails(
        fileId: String,
        conversationId: String?,
        messageId: String?,
    ): Result<PatientFileDetails>
}
