/*
 * Fetches a document URI for a URL, opens it in the fragment's pdfDocument through a stream over
 * that URI, and shows it in the pager. Any failure is reported through showError. It reads binding
 * and requireContext, so it must run after onViewCreated has built the binding.
 */
package app.media4

import com.radaee.pdf.Global
import timber.log.Timber
import nz.co.dravonia.app.R
import nz.co.dravonia.app.infrastructure.utils.ViewUtils2
import nz.co.dravonia.app.infrastructure.utils.toAppThrowable
import nz.co.dravonia.app.ui.library.media.BrokenFileException
import app.documents.UriPdfStream

suspend fun PdfViewerFragment.LoadPdfCoroutine(url: String) {
    consentFormRepository.fetchDocumentUri(url = url).also { response ->
        if (response.isSuccess) {
            response.getOrNull()?.let { uri ->
                val document = pdfDocument

                // An OpenStream result of 0 counts as success; any other code is recorded as a
                // BrokenFileException and shown as the generic error.
                if (document.OpenStream(
                        UriPdfStream(
                            requireContext(),
                            uri
                        ),
                        null
                    ) == 0
                ) {
                    // With 0 as the argument, the cache name is always temp00000000.dat under
                    // Global.tmp_path.
                    document.SetCache(
                        String.format(
                            "%s/temp%08x.dat",
                            Global.tmp_path,
                            0
                        )
                    )

                    with(binding) {
                        pager.PDFOpen(document, 1)
                    }
                } else {
                    BrokenFileException(
                        "file ${uri.lastPathSegment}"
                    ).also { Timber.e(it) }.also(crashReport::recordException)

                    showError(getString(R.string.something_went_wrong))
                }
            } ?: run {
                // A successful response that carries no URI also shows the generic error.
                showError(getString(R.string.something_went_wrong))
            }
        }

        // This check is separate from the success branch, so a failed response shows its
        // exception's message.
        response.exceptionOrNull()?.also { exception ->
            showError(exception.toAppThrowable().message)
        }

        // The progress bar is hidden and the content shown whatever the outcome, even behind an
        // error dialog.
        ViewUtils2.setVisible(
            binding.progress,
            false
        )

        ViewUtils2.setVisible(
            binding.pdfContent,
            true
        )
    }
}
