package app.pdf

import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.airbnb.lottie.LottieAnimationView
import com.radaee.view.PDFInk
import com.radaee.view.PDFViewPager

/**
 * View binding of layout message_item, the PDF editor (PDFEditorFragment binds it by id in
 * onCreateView): the button bar (cancelationPanel) with the cancel (doneBtn) and save (saveBtn)
 * buttons, the form container (formPanel), the no-form view, the progress animation, the ink
 * canvas (sign) and the page pager (signView). Field names are the ones the editor's coroutines read.
 */
class MessageItemBinding(
    @JvmField val root: FrameLayout,
    @JvmField val buttonLayout: ConstraintLayout,
    @JvmField val cancelButton: Button,
    @JvmField val container: LinearLayout,
    @JvmField val noFormView: View,
    @JvmField val saveButton: Button,
    @JvmField val lottieProgressBar: LottieAnimationView,
    @JvmField val pdfInk: PDFInk,
    @JvmField val pdfViewPager: PDFViewPager,
) : ViewBinding {
    override fun getRoot(): View = root
}
