package app.ui.textfield

import androidx.compose.ui.focus.FocusState
import logging.Logger

/**
 * This class handles event propagation within a [TextFieldState].
 * [kind] 0 restores the state, 1 forwards focus changes and any other kind handles text changes.
 */
class TextFieldStateHandler(private val state: TextFieldState, private val kind: Int) : (Any?) -> Any {

    /**
     * Each kind expects its own value type, and any other value throws a ClassCastException.
     */
    override fun invoke(value: Any?): Any = when (kind) {
        0 -> restore(value as List<*>)
        1 -> {
            onFocusChanged(value as FocusState)
            Unit
        }
        else -> {
            onValueChange(value as String)
            Unit
        }
    }

    /**
     * Handle [restoredValues] restoring the [state] object
     */
    private fun restore(
        restoredValues: List<*>
    ) = state.apply {
        // Expects the two-item list written by TextFieldStateSaver: the text, then the focused
        // flag.
        setText(restoredValues[0] as String)
        focused.value =
            restoredValues[1] as Boolean
    }

    /**
     * Handle [text] changes and apply [TextFieldState.transform]
     */
    private fun onValueChange(text: String) {
        Logger.log("onValueChange $text")
        // With no transform the raw text is stored unchanged.
        state.setText(
            state.transform?.let { transformation -> transformation(text) } ?: text
        )
        Logger.log("$state")
    }

    /**
     * Forward [focusState] changes to [TextFieldState]
     */
    private fun onFocusChanged(focusState: FocusState) {
        state.setFocused(focusState.isFocused)
        // This never sets hasFocus back to false, so it stays true after the first focus.
        if (state.focused.value) state.hasFocus.value = true
    }
}
