/*
 * Wraps Compose state holders as plain callbacks: one for removing a participant, one for text
 * edits.
 */
package app.ixrera

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import app.call.ui.SelectableParticipantItem
import app.logging.AppLogger

internal class ParticipantSelectionCallback(
    private val onSelectionChanged: (SelectableParticipantItem, isSelected: Boolean) -> Unit,
    private val selectedState: MutableState<Boolean>
) : (SelectableParticipantItem) -> Unit {
    /**
     * Every call clears the shared flag and reports the participant as deselected, whatever its
     * state was before.
     */
    override fun invoke(selectedParticipant: SelectableParticipantItem) {
        selectedState.value = false
        onSelectionChanged(selectedParticipant, false)
    }
}

// Stores the new value and reports the text and cursor position, both capped at 3000 characters.
internal class TextFieldValueChangeCallback(
    private val onValueChange: (String, Int) -> Unit,
    private val textFieldState: MutableState<TextFieldValue>
) : (TextFieldValue) -> Unit {
    override fun invoke(textFieldValue: TextFieldValue) {
        // The log shows the previous value, because it is read before the new one is stored.
        AppLogger.instance.debug("onValueChange " + textFieldState.value)
        textFieldState.value = textFieldValue
        // The stored state keeps the full text. Example: 3500 characters with the cursor at 3200
        // reports the first 3000 characters and position 3000.
        onValueChange(textFieldValue.text.take(3000), minOf(3000, textFieldValue.selection.start))
    }
}
