/*
 * Filters the specify-profession field as the user types. Edits that fail a name pattern are
 * reverted, and the dialog's submit button is enabled only once the text has at least three
 * characters.
 */
package profession

import android.text.Editable
import android.text.TextWatcher
import androidx.core.content.ContextCompat
import kotlin.jvm.internal.Ref
import nz.co.dravonia.app.R
import nz.co.dravonia.app.infrastructure.utils.EmailPatternHolder
import nz.co.dravonia.app.ui.verification.profession.ProfessionListFragment

class ProfessionSpecifyTextWatcher(
    private val textRef: Ref.ObjectRef<String>,
    private val fragment: ProfessionListFragment,
) : TextWatcher {
    override fun afterTextChanged(editable: Editable?) {
        val toTest = EmailPatternHolder.namePattern.matcher(editable).matches()
        if (toTest) {
            this.textRef.element = editable.toString()
        } else {
            // Replacing the whole span with the last accepted text undoes the edit, and the
            // replace call itself fires this watcher again.
            editable?.replace(0, editable.length, this.textRef.element)
        }
        // With three characters, such as "Vet", the button is enabled and turned white; with two,
        // such as "Ve", it is disabled and shown in the darker red.
        if (editable.toString().length >= 3) {
            fragment.dialogBinding.submitButton.isEnabled = true
            fragment.dialogBinding.submitButton.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.white))
        }
        if (editable.toString().length < 3) {
            fragment.dialogBinding.submitButton.isEnabled = false
            fragment.dialogBinding.submitButton.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.redPinkDarkerDBT))
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // no-op
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // no-op
    }
}
