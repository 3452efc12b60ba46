package app.ui.textfield

import androidx.compose.runtime.saveable.SaverScope

/** Saves the text and the focused flag of a [TextFieldState] */
class TextFieldStateSaver : (SaverScope, TextFieldState) -> List<Any?> {

    companion object {
        val INSTANCE = TextFieldStateSaver()
    }

    /**
     * Order matters: restore reads index 0 as the text and index 1 as the focused flag.
     */
    override fun invoke(
        scope: SaverScope,
        state: TextFieldState
    ) = listOf(state.text(), state.focused.value)
}
