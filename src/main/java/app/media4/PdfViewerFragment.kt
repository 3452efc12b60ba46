/*
 * Shows a PDF whose URL comes from the fragment arguments. onViewCreated binds the views by hand,
 * then launches LoadPdfCoroutine in the lifecycle scope, and that coroutine fills pdfDocument and
 * the pager. Every error ends in a dialog that cannot be cancelled, and its OK button finishes the
 * host activity. onDestroy tears down the pager, the temp files and the document.
 */
package app.media4

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import com.radaee.pdf.Document
import com.radaee.pdf.Global
import com.radaee.view.PDFViewPager
import crash.CrashReporter
import databinding.PdfViewerBinding
import kotlinx.coroutines.launch
import nz.co.dravonia.app.R
import nz.co.dravonia.app.infrastructure.utils.ActionItem
import nz.co.dravonia.app.infrastructure.utils.showAlertDialog
import app.repository2.ConsentFormRepository

class PdfViewerFragment : HiltFragmentBase() {

    /**
     * LoadPdfCoroutine reads this and crashReport, so both must be assigned before it runs, or
     * access throws UninitializedPropertyAccessException.
     */
    lateinit var consentFormRepository: ConsentFormRepository
    lateinit var crashReport: CrashReporter
    /**
     * Set in onViewCreated; onDestroy reads it, so it must have been set by then.
     */
    lateinit var binding: PdfViewerBinding

    override val layoutResId: Int = R.layout.activity_pdf_viewer
    /**
     * One Document per fragment: LoadPdfCoroutine opens it and onDestroy closes it.
     */
    val pdfDocument = Document()

    companion object {

        const val DEFAULT_CODE = 0
    }

    fun showError(message: String?) {
        showAlertDialog(
            requireContext(),
            // An error without a message gets the generic text.
            message = message ?: getString(R.string.something_went_wrong),
            positiveButton = ActionItem(
                getString(R.string.button_ok),
                { requireActivity().finish() }
            ),
            cancelable = false
        )
    }

    /**
     * Teardown runs pager, then temp files, then document, the reverse of how LoadPdfCoroutine
     * sets them up.
     */
    override fun onDestroy() {

        binding.pager.PDFClose()

        Global.RemoveTmp()

        pdfDocument.Close()

        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each view is looked up in turn, and id tracks the current one, so the exception names
        // the first missing view; for example, a layout without the progress bar reports
        // R.id.progress.
        binding = run {
            // The id of the view looked up last, reported if it is missing
            var id = R.id.bottomLayout
            ViewBindings.findChildViewById<LinearLayout>(view, id)?.let { pdfContent ->
                id = R.id.pdf_viewer
                ViewBindings.findChildViewById<PDFViewPager>(view, id)?.let { pager ->
                    id = R.id.progress
                    ViewBindings.findChildViewById<ProgressBar>(view, id)?.let { progress ->
                        PdfViewerBinding(
                            rootView = view as FrameLayout,
                            pdfContent = pdfContent,
                            pager = pager,
                            progress = progress,
                        )
                    }
                }
            } ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(id)
            )
        }

        // If the arguments bundle or the url key is missing, the error dialog is shown and nothing
        // is loaded.
        arguments?.getString("args.url")?.also { url ->

            lifecycleScope.launch {
                LoadPdfCoroutine(url)
            }
        } ?: run {
            showError(getString(R.string.something_went_wrong))
        }
    }
}
