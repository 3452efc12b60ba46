/*
 * Turns a semantics text-replace request into a new field value: with an input session the edit
 * runs through the field's processor as commands and the session is updated, otherwise the text is
 * spliced into the stored value by hand; both paths hand the result to the field's onValueChange.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.contacts.sync

import androidx.compose.foundation.text.TextFieldState
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.CommitTextCommand
import androidx.compose.ui.text.input.FinishComposingTextCommand
import androidx.compose.ui.text.input.TextFieldValue

/**
 * Replaces the current selection with the given text, through the active input session if there is one.
 * Returns false when the field is read-only or disabled.
 */
internal class TextReplaceEdit(
    val readOnly: Boolean,
    val isEnabled: Boolean,
    val editorState: TextFieldState,
    semanticsReceiver: SemanticsPropertyReceiver,
    val value: TextFieldValue,
) : (AnnotatedString) -> Boolean {
    override fun invoke(text: AnnotatedString): Boolean {
        if (!readOnly && isEnabled) {
            val state = editorState
            val session = state.inputSession
            val onValueChange = state.onValueChange
            if (session != null) {
                // Finishing composition first settles any composing region before the commit
                // replaces the selection; cursor position 1 places the cursor just after the
                // inserted text.
                val ops = listOf(FinishComposingTextCommand(), CommitTextCommand(text, 1))
                val newValue = state.processor.apply(ops)
                session.updateState(null, newValue)
                onValueChange.invoke(newValue)
            } else {
                val current = value.text
                val selection = value.selection
                // The selection is read as its start and end offsets.
                val start = selection.start
                val end = selection.end
                // A selection whose end precedes its start throws here instead of being spliced.
                if (end < start) {
                    throw IndexOutOfBoundsException("End index ($end) is less than start index ($start).")
                }
                // Example: text "hello world" with selection 6..11 and new text "there" gives
                // "hello there", and the cursor lands at 5 + 6 = 11, collapsed right after the
                // insertion.
                val replaced = StringBuilder().append(current, 0, start).append(text)
                    .append(current, end, current.length).toString()
                val cursor = text.text.length + start
                val newSelection = TextRange(cursor, cursor)
                onValueChange.invoke(TextFieldValue(replaced, newSelection))
            }
            return true
        }
        return false
    }
}
