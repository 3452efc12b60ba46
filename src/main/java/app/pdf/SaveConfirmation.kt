/*
 * Asks the view model to confirm the save. On success it returns the resulting value to the
 * calling activity under the form extra key with RESULT_OK and finishes. On failure it shows an
 * error whose OK finishes the activity.
 */
package app.pdf

import android.app.Activity
import android.content.Intent
import app.errors.getErrorMessage
import app.logging.AppLogger
import nz.co.dravonia.app.ui.library.consent.PDFEditorActivity

suspend fun SaveConfirmation(
    element: PDFEditorFragment,
) {
    val saveResult = element.viewModel.confirmSave(element.requireContext())

    saveResult.onSuccess {
        AppLogger.log("onSaveConfirmed onSuccess")
        val resultIntent = Intent().apply {
            putExtra(PDFEditorActivity.pdfFormExtraKey, it)
        }
        val activity = element.requireActivity()
        activity.setResult(Activity.RESULT_OK, resultIntent)
        activity.finish()
    }
    saveResult.onFailure {
        element.showError(it.getErrorMessage(element.requireContext()), finish = true)
    }
}
