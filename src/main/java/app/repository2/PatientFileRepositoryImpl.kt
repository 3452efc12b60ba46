package app.repository2

import android.net.Uri
import app.analytics.FileCache2
import app.network.CeloApiService
import nz.co.dravonia.app.infrastructure.models.PatientFileDetails
import nz.co.dravonia.app.infrastructure.models.domain.toDomainModel
import nz.co.dravonia.app.infrastructure.utils.safeApiCall
import app.either.Left
import app.either.Right
import patientfile.PatientFileInteractor

/**
 * One patient file over the API: its details (the details screen's [PatientFileRepository]) and its
 * document, downloaded once into the app cache as `<id>.pdf` (the viewer's [PatientFileInteractor]).
 * As the pending `PdfDownloadLambda` does it (`sessionStore`, `api`).
 */
class PatientFileRepositoryImpl(
    val api: CeloApiService,
    val sessionStore: FileCache2,
) : PatientFileRepository, PatientFileInteractor {

    override suspend fun getPatientFileDetails(
        fileId: String,
        conversationId: String?,
        messageId: String?,
    ): Result<PatientFileDetails> =
        result(safeApiCall { api.getPatientFileDetails(fileId, params(conversationId, messageId)).toDomainModel(null, null) })

    override suspend fun fetchFile(fileId: String, conversationId: String?, messageId: String?): Result<Uri> =
        result(safeApiCall { download(fileId, params(conversationId, messageId)) })

    override suspend fun fetchPatientFile(fileId: String): Uri = download(fileId, emptyMap())

    /** The cached copy of [fileId], downloaded first when there is none; a failed download leaves no partial file. */
    private suspend fun download(fileId: String, params: Map<String, String>): Uri {
        val fileName = "$fileId.pdf"
        sessionStore.findExistingUri(fileName)?.let { return it }
        try {
            return sessionStore.downloadToCache(fileName, api.downloadPatientFile(fileId, params))
        } catch (e: Exception) {
            sessionStore.context.contentResolver.delete(sessionStore.getCacheUri(fileName), null, null)
            throw e
        }
    }

    /** Where the file was opened from; an empty or absent id is left out. */
    private fun params(conversationId: String?, messageId: String?): Map<String, String> =
        buildMap {
            if (!conversationId.isNullOrEmpty()) put("ConversationId", conversationId)
            if (!messageId.isNullOrEmpty()) put("MessageId", messageId)
        }

    @Suppress("UNCHECKED_CAST")
    private fun <T> result(outcome: Any): Result<T> =
        when (outcome) {
            is Right -> Result.success(outcome.value as T)
            is Left -> Result.failure(outcome.value as Throwable)
            else -> throw NoWhenBranchMatchedException()
        }
}
