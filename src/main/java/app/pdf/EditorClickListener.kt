/*
 * Handles editor clicks by index. Index 0 resets uiState to browsing with the fragment's readOnly
 * flag. Any other index adds the current ink to the pager and runs SaveInkAnnotation in the
 * fragment's lifecycleScope, but only when the pager accepts the ink.
 */
package app.pdf

import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class EditorClickListener(
    val element: PDFEditorFragment,
    val index: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (index) {
            0 -> {
                element.uiState.update { BrowseState(element.readOnly) }
            }

            else -> {
                // Commit the drawn ink to the page and save it when it was accepted
                val binding = element.fragmentDataBinding
                if (binding.pdfViewPager.addAnnotationInk(binding.pdfInk.m_ink)) {
                    element.lifecycleScope.launch { SaveInkAnnotation(element, null).invoke(this, null) }
                }
            }
        }
    }
}
