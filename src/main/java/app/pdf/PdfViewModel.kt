package app.pdf

import androidx.lifecycle.ViewModel
import app.consent.state.ViewState
import app.consent.state.ViewStateNone
import app.storage.PdfExportInteractor
import com.radaee.pdf.Document
import kotlinx.coroutines.flow.MutableStateFlow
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
}
