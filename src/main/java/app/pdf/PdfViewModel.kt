package app.pdf

import android.content.Context
import android.net.Uri
import androidx.lifecycle.ViewModel
import app.consent.state.ViewState
import app.consent.state.ViewStateError
import app.documents.ByteArrayPdfStream
import app.consent.state.ViewStateNone
import app.storage.PdfExportInteractor
import com.radaee.pdf.Document
import kotlinx.coroutines.flow.MutableStateFlow
import nz.co.dravonia.app.infrastructure.models.ConsentForm
import nz.co.dravonia.app.infrastructure.models.ConsentFormMetadata
import nz.co.dravonia.app.ui.library.media.BrokenFileException
import reporting.CrashReporter

/**
 * The PDF view model as the graph builds it (ViewModelFactory2, index 10): over the PDF export and
 * the crash reporter. The PDF editor (PDFEditorFragment and its coroutines) reads its state here.
 */
class PdfViewModel(
    val pdfExportInteractor: PdfExportInteractor,
    val crashReporter: CrashReporter,
) : ViewModel() {
    /**
     * The editor's document: None until one is open, then ConsentEditorDocumentState with the open
     * document (the pager opens it, ink is written only in that state, and it is closed with the
     * screen only then), or ViewStateError when it could not be opened.
     */
    @JvmField
    val state = MutableStateFlow<ViewState>(ViewStateNone.instance)

    /** True while the document is being fetched or saved: the editor shows its progress animation. */
    @JvmField
    val loading = MutableStateFlow(false)

    /** The open document, the one the latest ConsentEditorDocumentState holds. */
    lateinit var document: Document

    /**
     * Index of the page of every ink annotation written since the last save of the pages, one
     * entry per annotation, oldest first (undo takes the last one).
     */
    @JvmField
    val pagesBeingEdited = java.util.ArrayDeque<Int>()
    /** The form on screen and the workspace it is filled in for, as [saveForm] was given them. */
    var form: ConsentForm? = null
        private set
    var companyId: String? = null
        private set

    /** The bytes [document] was opened from; a save writes the edited document back into them. */
    private var documentStream: ByteArrayPdfStream? = null

    /**
     * Keeps [form] and its workspace for the upload ([confirmSave]), then fetches the form's PDF (its
     * url: a stored form's file, or the consent template for a new one) and opens it as [document].
     * state becomes ConsentEditorDocumentState, or ViewStateError when the fetch or the open fails
     * (BrokenFileException for a file that does not open, as the patient file viewer reports it).
     */
    suspend fun saveForm(companyId: String?, form: ConsentForm) {
        this.companyId = companyId
        this.form = form
        loading.value = true
        val url = form.url
        val opened = if (url == null) {
            Result.failure(BrokenFileException("consent form ${form.id} has no url"))
        } else {
            pdfExportInteractor.getFileBytes(url).mapCatching { bytes ->
                val stream = ByteArrayPdfStream(bytes)
                val pdf = Document()
                if (pdf.OpenStream(stream, null) != 0) {
                    throw BrokenFileException("file ${Uri.parse(url).lastPathSegment}")
                }
                documentStream = stream
                pdf
            }
        }
        opened.onSuccess {
            document = it
            state.value = ConsentEditorDocumentState(it)
        }.onFailure {
            crashReporter.recordException2(it)
            state.value = ViewStateError(it)
        }
        loading.value = false
    }

    /**
     * Takes back the last ink annotation written on [page] (SaveInkAnnotation adds one per stroke and
     * records the page in [pagesBeingEdited]); the caller then saves the document and re-renders.
     */
    fun applyPageEdits(page: Int) {
        val pdfPage = document.GetPage(page) ?: return
        pdfPage.ObjsStart()
        val count = pdfPage.GetAnnotCount()
        if (count > 0) {
            pdfPage.GetAnnot(count - 1)?.RemoveFromPage()
        }
        pdfPage.Close()
    }

    /**
     * Saves the open document and uploads it as the filled-in form of the patient, in the workspace
     * [saveForm] was given; the stored form on success. Fails when no document is open.
     */
    suspend fun confirmSave(context: Context): Result<ConsentForm> {
        val currentForm = form
        val stream = documentStream
        if (state.value !is ConsentEditorDocumentState || currentForm == null || stream == null) {
            return Result.failure(BrokenFileException("no consent form open"))
        }
        loading.value = true
        document.Save()
        val patient = currentForm.patientData
        val metadata = ConsentFormMetadata(
            patient.uid,
            patient.firstName,
            patient.lastName,
            patient.dateOfBirth?.toString(),
            patient.gender,
            companyId,
        )
        val pdfName = Uri.parse(currentForm.url).lastPathSegment ?: "consent"
        val result = pdfExportInteractor.uploadConsentForm(stream.bytes, pdfName, metadata)
        loading.value = false
        return result
    }
}
