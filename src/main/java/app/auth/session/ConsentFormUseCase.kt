package app.auth.session

import app.repository2.ConsentFormRepository
import app.storage.PdfExportInteractor
import nz.co.dravonia.app.infrastructure.models.ConsentForm
import nz.co.dravonia.app.infrastructure.models.ConsentFormMetadata

/**
 * The PDF export the consent editor's view model (PdfViewModel) works through: the graph builds it
 * over the consent form repository (SwitchingProvider case 208), which fetches and uploads the forms.
 */
class ConsentFormUseCase(
    private val consentFormRepository: ConsentFormRepository,
) : PdfExportInteractor {
    override suspend fun getFileBytes(url: String): Result<ByteArray> =
        consentFormRepository.getFileBytes(url)

    override suspend fun uploadConsentForm(
        byteArray: ByteArray,
        pdfName: String,
        metadata: ConsentFormMetadata,
    ): Result<ConsentForm> = consentFormRepository.uploadConsentForm(byteArray, pdfName, metadata)
}
