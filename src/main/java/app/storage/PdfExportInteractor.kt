package app.storage

/**
 * The PDF export as the PDF view model takes it (ViewModelFactory2, index 10: the graph's
 * `pdfExportInteractor`).
 */
interface PdfExportInteractor
