/*
 * Holds every argument for TitledSection and, when invoked inside a composition, passes them on in
 * the same positional order, so one object can stand in for a composable call. The call is
 * positional rather than named, so reordering any of the fourteen constructor parameters changes
 * which TitledSection parameter receives each value.
 */
package app.call.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import app.ui.conversation.TitledSection
import app.ui.input.FieldColors
import app.ui.input.FieldTypography

class ComposableSectionWrapper(
    private val modifier: Modifier,
    private val enabled: Boolean,
    private val text: String,
    private val label: String,
    private val leadingIcon: (@Composable () -> Unit)?,
    private val trailingIcon: (@Composable () -> Unit)?,
    private val content: (@Composable () -> Unit)?,
    private val selected: Boolean,
    private val onValueChange: (String) -> Unit,
    private val isChecked: Boolean,
    private val index: Int,
    private val shape: Shape?,
    private val colors: FieldColors,
    private val typography: FieldTypography,
) {
    @Composable
    operator fun invoke() {
        TitledSection(
            modifier, enabled, text, label, leadingIcon, trailingIcon, content,
            selected, onValueChange, isChecked, index, shape, colors, typography
        )
    }
}
