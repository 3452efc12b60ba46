/*
 * Every mode reads its context by casting presenter.view to PatientFileViewerFragment, so the
 * presenter's view must be assigned to that fragment type before this action is invoked. Mode 0
 * wraps the Uri in a UriPrintAdapter and hands it to the system PrintManager.
 */
package patientfile

import android.content.Context
import android.net.Uri
import android.print.PrintAttributes
import android.print.PrintManager
import androidx.fragment.app.Fragment
import nz.co.dravonia.app.infrastructure.utils.MimeType
import nz.co.dravonia.app.infrastructure.utils.UriPrintAdapter
import androidx.print.PrintHelper
import nz.co.dravonia.app.infrastructure.utils.shareFile

/**
 * Handles a downloaded document [Uri]: mode 0 prints it, any other mode opens it
 * externally as a PDF.
 */
class DocumentUriAction(
  private val presenter: ProfilePresenter,
  private val mode: Int
) : (Uri) -> Unit {

  override fun invoke(p1: Uri) {
    when (mode) {
      0 -> {
        val ctx = (presenter.view as PatientFileViewerFragment).requireContext()
        PrintHelper(ctx).scaleMode = PrintHelper.SCALE_MODE_FIT
        // The last path segment becomes the print job's document name, and last() throws on a Uri
        // with no path segments.
        val filename = p1.pathSegments.last()
        val adapter = UriPrintAdapter(ctx, filename, p1)
        val printManager = ctx.getSystemService(Context.PRINT_SERVICE) as PrintManager
        // Default attributes preset nothing, so the print dialog offers its own choices.
        val attrs = PrintAttributes.Builder().build()
        printManager.print("printDocumentAdapter", adapter, attrs)
      }
      else -> {
        val fragment: Fragment = presenter.view as PatientFileViewerFragment
        shareFile(p1, MimeType.PDF, fragment.requireContext())
      }
    }
  }
}
