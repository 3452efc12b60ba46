package app.contacts.sync

import app.contacts.sync.P0_2

/**
 * Replaces the current selection with the given text, through the active input session if there is one.
 * Returns false when the field is read-only or disabled.
 */
class TextReplaceEdit(
    val readOnly: Boolean,
    val isEnabled: Boolean,
    val editorState: P0_2,
    semanticsReceiver: X0.v_2,
    val value: f1.y_2,
) : (Z0.g_2) -> Boolean {
    /**
     * Read-only or disabled fields return false and change nothing. With an input session, the
     * session and the change callback both get the same new value.
     */
    override fun invoke(text: Z0.g_2): Boolean {
        if (!readOnly && isEnabled) {
            val state = editorState
            val session = state.e
            val onValueChange = state.t
            if (session != null) {
                val ops = A5.x_2.C0(f1.l_2(), f1.a_2(text, 1))
                val newValue = state.d.a(ops)
                session.a(null, newValue)
                onValueChange.invoke(newValue)
            } else {
                val current = value.a.a
                val selection = value.b
                // value.b packs the selection: start in the high 32 bits, end in the low 32. For
                // example, 0x0000000300000007 gives start 3 and end 7.
                val start = (selection shr 32).toInt()
                val end = (selection and 0xffffffffL).toInt()
                // A reversed selection throws instead of being swapped.
                if (end < start) {
                    throw IndexOutOfBoundsException("End index ($end) is less than start index ($start).")
                }
                // Example: "hello" with start 1, end 3 and text "XY" gives "hXYlo". The cursor
                // collapses to 1 + 2 = 3.
                val replaced = StringBuilder().append(current, 0, start).append(text)
                    .append(current, end, current.length).toString()
                val cursor = text.a.length + start
                val newSelection = com.bumptech.glide.d_2.e(cursor, cursor)
                onValueChange.invoke(f1.y_2(replaced, newSelection, 4))
            }
            return true
        }
        return false
    }
}
