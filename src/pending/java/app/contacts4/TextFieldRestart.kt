/*
 * Captures the theme, title, source item and seven callbacks for the team bottom sheet and
 * forwards them unchanged each time it is invoked.
 */
package app.contacts4

import androidx.compose.runtime.Composable
import app.sync.AudioViewModel
import app.ui.screens.ScreenComponents

class TextFieldRestart(
    private val theme: AudioViewModel,
    private val title: String,
    private val source: GenderItemClickListener,
    private val content: (ConfigEditState, ConfigFieldValue) -> Unit,
    private val onItemClick: (ConfigFieldValue) -> Unit,
    private val onCancel: () -> Unit,
    private val onConfirm: () -> Unit,
    private val onDismiss: () -> Unit,
    private val onAction: () -> Unit,
    private val onBack: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        // Each argument goes to the parameter of the same name; content has the same
        // (ConfigEditState, ConfigFieldValue) shape as the onSelected callback in
        // TextFieldContent.
        ScreenComponents.TeamBottomSheet(
            theme = theme,
            title = title,
            source = source,
            content = content,
            onItemClick = onItemClick,
            onCancel = onCancel,
            onConfirm = onConfirm,
            onDismiss = onDismiss,
            onAction = onAction,
            onBack = onBack,
        )
    }
}
