package app.repository2

import android.net.Uri
import nz.co.dravonia.app.infrastructure.models.ConsentForm
import nz.co.dravonia.app.infrastructure.models.ConsentFormMetadata
import nz.co.dravonia.app.infrastructure.models.request.ConsentFormListRequest

/**
 * Consent forms on the server: listing, downloading the PDF and uploading a signed form.
 * ConsentFormRemoteSource is the implementation over ApiService.
 */
interface ConsentFormRepository {
    suspend fun getFileBytes(url: String): Result<ByteArray>

    /** Downloads the document at [url] into the media store and gives its Uri. */
    suspend fun fetchDocumentUri(url: String): Result<Uri>

    suspend fun getConsentFormsByRequest(request: ConsentFormListRequest): List<ConsentForm>

    suspend fun downloadFile(url: String): Result<ByteArray>

    /** Forms of the patient created by the user ([isOwner]) or by others. */
    suspend fun getConsentForms(patientId: String, isOwner: Boolean): Result<List<ConsentForm>>

    suspend fun uploadConsentForm(byteArray: ByteArray, pdfName: String, metadata: ConsentFormMetadata): Result<ConsentForm>
}
