package patientfile

import nz.co.dravonia.app.infrastructure.models.PatientFileDetails

/**
 * Fetches one patient file's details; the conversation and message ids, when given, say where the
 * file was opened from.
 */
interface PatientFileFetcher {
    suspend fun fetchFile(fileId: String, conversationId: String?, messageId: String?): Result<PatientFileDetails>
}
