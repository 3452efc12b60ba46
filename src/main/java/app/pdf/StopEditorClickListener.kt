package app.pdf

import android.view.View
import androidx.lifecycle.lifecycleScope
import java.util.Locale
import kotlinx.coroutines.launch
import nz.co.dravonia.app.R
import nz.co.dravonia.app.infrastructure.models.ConsentForm
import nz.co.dravonia.app.infrastructure.utils.ActionItem
import nz.co.dravonia.app.infrastructure.utils.showAlertDialog

/**
 * The editor's save button while browsing (the editor's branch of the merged
 * DispatchingClickListener, kind 26): asks to stop editing the form of the patient, whose uid is
 * shown upper-cased with Locale.ENGLISH; confirming runs the save confirmation (SaveConfirmation,
 * "onSaveConfirmed"), the other button only closes the dialog.
 */
class StopEditorClickListener(
    private val fragment: PDFEditorFragment,
    private val form: ConsentForm,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        with(fragment) {
            showAlertDialog(
                requireContext(),
                getString(R.string.plugin_pdf_stop_editor_title),
                getString(R.string.plugin_pdf_stop_editor_text, form.patientData.uid!!.uppercase(Locale.ENGLISH)),
                ActionItem(getString(R.string.plugin_pdf_stop_editor_confirm_btn)) { lifecycleScope.launch { SaveConfirmation(this@with) } },
                ActionItem(getString(R.string.plugins_conversation_alert_negative_btn), NoOpAction),
            )
        }
    }
}
