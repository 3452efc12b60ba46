package app.storage

import nz.co.dravonia.app.infrastructure.models.ConsentForm
import nz.co.dravonia.app.infrastructure.models.ConsentFormMetadata

/**
 * The PDF export as the PDF view model takes it (ViewModelFactory2, index 10: the graph's
 * `pdfExportInteractor`).
 */
interface PdfExportInteractor {
    /** The bytes of the PDF at [url]: a stored form's url, or the consent template's. */
    suspend fun getFileBytes(url: String): Result<ByteArray>

    /** Uploads the filled-in form as [pdfName] with the patient's [metadata]; gives the stored form. */
    suspend fun uploadConsentForm(byteArray: ByteArray, pdfName: String, metadata: ConsentFormMetadata): Result<ConsentForm>
}
