/*
 * Captures nine arguments when constructed and, when invoked from a composable, passes them on by
 * position to SimpleTitledSection. Reordering the constructor fields therefore changes which
 * parameter each value lands in.
 */
package app.call.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.conversation.SimpleTitledSection
import app.ui.input.FieldColors
import app.ui.input.FieldTypography

class ScreenRefreshLambda(
    private val modifier: Modifier,
    private val enabled: Boolean,
    private val text: String,
    private val label: String,
    private val onClick: (String) -> Unit,
    private val isChecked: Boolean,
    private val index: Int,
    private val colors: FieldColors,
    private val typography: FieldTypography,
) {
    @Composable
    operator fun invoke() {
        SimpleTitledSection(
            modifier, enabled, text, label, onClick, isChecked, index, colors, typography
        )
    }
}
