package app.pdf

import androidx.lifecycle.ViewModel
import app.storage.PdfExportInteractor
import reporting.CrashReporter

/**
 * The PDF view model as the graph builds it (ViewModelFactory2, index 10): over the PDF export and
 * the crash reporter.
 */
class PdfViewModel(
    val pdfExportInteractor: PdfExportInteractor,
    val crashReporter: CrashReporter,
) : ViewModel()
