package databinding

import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.viewbinding.ViewBinding
import com.radaee.view.PDFViewPager

/**
 * View binding of R.layout.activity_pdf_viewer (the generic PDF viewer): the content column
 * (R.id.bottomLayout), the page pager (R.id.pdf_viewer) and the loading spinner (R.id.progress).
 * PdfViewerFragment looks the views up and builds this from them.
 */
class PdfViewerBinding(
    val rootView: FrameLayout,
    val pdfContent: LinearLayout,
    val pager: PDFViewPager,
    val progress: ProgressBar,
) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView
}
